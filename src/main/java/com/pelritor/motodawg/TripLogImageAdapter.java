package com.pelritor.motodawg;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.pelritor.motodawg.models.TripModel;

import java.util.ArrayList;

/**
 * Gallery adapter for the trips of one bike, each drawn as a 200dp square tile.
 */
public class TripLogImageAdapter  extends BaseAdapter{
	
	private Context context;
	int activeBike;
	int imageBackground;
	
	private ArrayList<TripModel> trips;
	private MySQLiteHelper dbHelper;
	
	/**
	 * constructor  
	 * @param context - Context = this is the calling activity context
	 * 
	 * loads the trips from the database
	 * 
	 * 
	 */
	
	public TripLogImageAdapter(Context context, int activeBike, MySQLiteHelper dbHelp){
		dbHelper = dbHelp;
		
		this.context = context;
		this.activeBike = activeBike;
		
		//Create a typedArray so that the background can be styled.
		TypedArray ta = context.obtainStyledAttributes(R.styleable.Gallery1);
		imageBackground = ta.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 1);
		// The TypedArray must be recycled before the adapter keeps only the resource id.
		ta.recycle();
		refresh();

	}
	
	/**
	 * updates the array list with all of the trips associated with the active bike
	 * 
	 */
	
	public void refresh(){
		trips = null;	
		// The query is limited to activeBike, so changing bikes requires a new adapter.
		trips = dbHelper.getTrips(activeBike);
		this.notifyDataSetChanged();
	}
	public int getCount() {
		return (trips!=null) ? trips.size() : 0;
	}

	/**
	 * Returns the position, not the TripModel at that position.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * 
	 * takes a number representing a dp value and returns the equivalent pixel value on the specific density device
	 * 
	 */
	
	
	private int getPixels(int dipValue) {
	    Resources r = context.getResources();
	    int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
	                                                            dipValue, r.getDisplayMetrics());
	    return px;
	}
	
	
	/**
	 * builds a View to be used by the parent - a gallery view
	 * 
	 */
	
	
	public View getView(int pos, View view, ViewGroup parent) {
		
		ImageView iv = new ImageView(context);
		
		// For a position past the list end, an empty unstyled ImageView is returned rather than
		// throwing.
		if(pos < trips.size()){
			iv.setImageBitmap(trips.get(pos).getImage());
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setLayoutParams(new Gallery.LayoutParams(getPixels(200), getPixels(200)));
			iv.setBackgroundResource(imageBackground);

		}
		

		return iv;
	}
	
}
