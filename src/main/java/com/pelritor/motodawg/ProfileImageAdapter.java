package com.pelritor.motodawg;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.pelritor.motodawg.models.ImageModel;

import java.util.ArrayList;

/**
 * Gallery adapter for the stored profile images, each shown as a fixed 200dp square tile.
 */
public class ProfileImageAdapter  extends BaseAdapter{
	
	Activity _activity;
	int imageBackground;
	
	MySQLiteHelper dbHelper;
	private ArrayList<ImageModel> images;
	
	Bitmap bmp;
	
	/**
	 * constructor  
	 * @param activity Activity - this is the calling activity
	 * 
	 * gets a resource for the gallery view
	 * associates the db helper with the adapter
	 * 
	 */
	
	public ProfileImageAdapter(Activity activity, MySQLiteHelper dbHelp){
		_activity = activity;
		dbHelper = dbHelp;
		
		//Create a typedArray so that the background can be styled.
		TypedArray ta = _activity.obtainStyledAttributes(R.styleable.Gallery1);
		imageBackground = ta.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 1);
		ta.recycle();
		
		// Images must be loaded here, or getCount reports 0 until refresh is called.
		refresh();

	}
	
	/**
	 * updates the array list with all of the images
	 * 
	 */
	
	public void refresh(){
		
		images = null;
		
		// bmp holds only the bitmap decoded by the latest getView call, so that is the only one
		// recycled.
		if(bmp!= null){
			bmp.recycle();
		}
		
		bmp = null;
		System.gc();
		
		images = dbHelper.getImages();
		
		this.notifyDataSetChanged();
	
	}
	
	

	public int getCount() {
		return (images != null) ? images.size() : 0;
	}

	public Object getItem(int position) {
		// Returns the position itself, not the ImageModel at that position.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Picks the ratio of the shorter side, so both sides stay at or above the request. Example:
	 * 1200x900 against 300x300 gives round(900/300) = 3. The rounding can yield 0, which
	 * BitmapFactory treats as 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

	    // Raw height and width of image
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 1;

	    if (height > reqHeight || width > reqWidth) {

	        // Calculate ratios of height and width to requested height and width
	        if(width>height){
	        	inSampleSize = Math.round((float)height / (float)reqHeight);
	        }else{
	        	inSampleSize = Math.round((float)width / (float)reqWidth);
	        }

	    }   
	    
	    return inSampleSize;
	}

	
	public Bitmap decodeSampledBitmapFromPath(String path, int reqWidth, int reqHeight) {

	    // First decode with inJustDecodeBounds=true to check dimensions
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    // This pass only fills outWidth and outHeight and allocates no pixels.
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(path, options);

	    // Calculate inSampleSize
	    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

	    // Decode bitmap with inSampleSize set
	    options.inJustDecodeBounds = false;
	    return BitmapFactory.decodeFile(path, options);
	}


	/**
	 * 
	 * takes a number representing a dp value and returns the equivalent pixel value on the specific density device
	 * 
	 */
	
	
	private int getPixels(int dipValue) {
	    Resources r =  _activity.getResources();
	    // Truncates to int. Example: at density 1.5, 200dp gives 300 px.
	    int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
	                                                            dipValue, r.getDisplayMetrics());
	    return px;
	}
	

	
	public View getView(int pos, View view, ViewGroup parent) {
		
		// The recycled view is ignored, so a new ImageView is built on every call.
		ImageView iv = new ImageView(_activity);

			String imageLoc = images.get(pos).getImageLocation();
			Log.e("Fetching image view"+ pos, "located at:"+imageLoc);
			
			// The "initialState" marker means the bundled placeholder drawable is shown instead of
			// a file.
			if(imageLoc.compareTo("initialState")==0){
				bmp = BitmapFactory.decodeResource(_activity.getResources(), R.drawable.create_bike_profile);		
			}else{
				bmp = decodeSampledBitmapFromPath(imageLoc, 300, 300); 		
			}
			
			iv.setImageBitmap(bmp);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setLayoutParams(new Gallery.LayoutParams(getPixels(200), getPixels(200)));
			iv.setBackgroundResource(imageBackground);

		return iv;
	}
	
}
