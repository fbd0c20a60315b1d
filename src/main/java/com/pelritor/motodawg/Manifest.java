package com.pelritor.motodawg;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public final static class permission {
        /**
         * Permission string is this package name plus the C2D_MESSAGE suffix.
         */
        public static final String C2D_MESSAGE="com.pelritor.motodawg.permission.C2D_MESSAGE";
    }
}
