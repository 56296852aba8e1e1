/*
 * Helpers that write bitmaps and text to files, decode images cut down to a size budget, clip and
 * fade bitmaps, and copy streams into files. Shrinking happens in two steps: readImage_sampling
 * decodes with an integer inSampleSize, then readImage_resize scales the result with a Matrix.
 * readImage_sampling_resize chains the two. The file writers return false on IOException instead
 * of throwing.
 */
package emotion.onekm.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtil {
	/**
	 * Writes a JPEG at quality 100, first creating the parent directory from the text before the
	 * last separator. fileName must contain a separator, or substring is given -1.
	 */
	public static boolean MakeBmpFile(Bitmap bitmap, String fileName){

		try{
	    	File file = new File( fileName.substring( 0, fileName.lastIndexOf( File.separator ) ) );
	    	if( !file.isDirectory() ) {
	    		file.mkdirs();
	    	}
			FileOutputStream outStream = new FileOutputStream(fileName);
			
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
			outStream.close();
		}
		catch (IOException e) {
			return false;
		}
	
		return true;
	}
	
	/**
	 * Like the JPEG writer, but writes a PNG to path/fileName and creates path itself when it is
	 * missing.
	 */
	public static boolean MakeBmpFile(Bitmap bitmap, File path, String fileName){

		try{
	    	if( !path.isDirectory() ) {
	    		path.mkdirs();
	    	}
			FileOutputStream outStream = new FileOutputStream( path.toString() + File.separator + fileName );
			
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
			outStream.close();
		}
		catch (IOException e) {
			return false;
		}
	
		return true;
	}
	
	public static boolean MakeTextFile(String fileName, String str){
		File file = new File(fileName);

        try {
        	FileOutputStream fos = new FileOutputStream(file);
        	// getBytes uses the platform default charset, which is UTF-8 on Android.
        	byte[] bytes = str.getBytes();

            fos.write(bytes);
            fos.close();
        } catch (IOException e) {
        	return false;
        }
		
		return true;
	}

	
	//================================================
	
	/** 
	 * Use Alpha Bitmap 
	 */  
	public static Bitmap setBitmapAlpha(Bitmap oldBitmap, int value) {  
	    // Alpha runs from 0 (invisible) to 255 (opaque). The original is drawn onto a new
	    // ARGB_8888 bitmap, so oldBitmap is left unchanged.
	    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	    paint.setAlpha(value);
	    Bitmap resultBitmap = Bitmap.createBitmap(oldBitmap.getWidth(), oldBitmap.getHeight(), Bitmap.Config.ARGB_8888);  
	    Canvas canvas = new Canvas(resultBitmap);  
	    canvas.drawColor(Color.TRANSPARENT);  
	    canvas.drawBitmap(oldBitmap, 0, 0, paint);  
	  
		return resultBitmap;  	
	}
	
	public static Bitmap ClipImage( Bitmap bmp, int w, int h, int x, int y ) {
		
		if( bmp == null )
			return null;
		
		// The region is clamped to the bitmap's right and bottom edges. Example: a 100x100 bitmap
		// with w=h=80 and x=y=50 clamps right and bottom from 130 to 100 and returns the 50x50
		// area at (50,50).
		int right = w + x;
		int bottom = h + y;
		
		if( bmp.getWidth() < right )
			right = bmp.getWidth();	
		
		if( bmp.getHeight() < bottom )
			bottom = bmp.getHeight();

		if( x > right ) {
			return null;
		}
		
		if( y > bottom ) {
			return null;
		}		
				
		return Bitmap.createBitmap( bmp, x, y, right-x, bottom-y );
	}
	
	public static Bitmap makeBitmap(File path) {
		
		if( path != null )
			return BitmapFactory.decodeFile( path.toString() );
		
		return null;
	}
	
	public static Bitmap makeCropBitmap(String path, int MaxPixel, int int_maxHeight, int hResolution) {
		
		BitmapFactory.Options dfo = new BitmapFactory.Options();
		
		// A bounds-only decode reads the width and height without allocating pixels.
		dfo.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, dfo);
		
		int oWidth = dfo.outWidth;
		int oHeight = dfo.outHeight;
		// Adding 0.6 before truncating rounds up once the fraction reaches 0.4. Example: 4000x3000
		// against 1000x1000 gives max(4,3)=4, so scale 4; a ratio of 2.5 gives 3. The decoder
		// rounds inSampleSize down to a power of two.
		int scale = (int)(Math.max( (float)oWidth/(float)MaxPixel, (float)oHeight/(float)int_maxHeight ) + 0.6);
		
		
		BitmapFactory.Options option = new BitmapFactory.Options();
		
		option.inPreferredConfig = Bitmap.Config.RGB_565;
		option.inJustDecodeBounds = false;
		
		// Only an image wider or taller than hResolution is subsampled. A smaller one decodes at
		// full size in RGB_565, which uses 2 bytes per pixel.
		if(oWidth > hResolution || oHeight > hResolution){
			option.inSampleSize = scale;
		} 
		
		return BitmapFactory.decodeFile(path, option );
	}	
	
	public static Bitmap readImage_sampling(String imagePath, int MaxPixel, int int_maxHeight) {
		BitmapFactory.Options dfo = new BitmapFactory.Options();
		dfo.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, dfo);
		
		int oWidth = dfo.outWidth;
		int oHeight = dfo.outHeight;
		int scale = (int)(Math.max( (float)oWidth/(float)MaxPixel, (float)oHeight/(float)int_maxHeight ) + 0.6);
		
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inJustDecodeBounds = false;
		// Here the sample is always applied. A scale of 0 or 1 decodes at full size.
		options.inSampleSize = scale;
		
		return BitmapFactory.decodeFile(imagePath, options);
	}


	/** 
     * Use setScale() for bitmap resize and create new bitmap. 
	 */  
	public static Bitmap readImage_resize(Bitmap img, int int_maxWidth, int int_maxHeight) {
		
		Matrix matrix = new Matrix();  
		// The larger of the two ratios is used, so the result covers both limits rather than
		// fitting inside them. Example: 2000x1000 against 500x500 takes max(0.25, 0.5) = 0.5 and
		// gives 1000x500.
		float scaleWidth = Math.max( (float)int_maxWidth/img.getWidth(), (float)int_maxHeight/img.getHeight() );
		
		
		
		// A ratio of 1 or more returns the input unchanged, so images are never enlarged.
		if(scaleWidth >= 1.0){
			return img;
		}
		
		matrix.setScale(scaleWidth, scaleWidth);  
		
		Bitmap oriImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, false);
		// Once a scaled copy exists the input is recycled, and callers must not use img after
		// that.
		img.recycle();
		System.gc();
		
		return oriImg;
	}	
	
	/** 
     * Use setScale() for bitmap resize and create new bitmap. 
	 */  
	public static Bitmap readImage_resize(String imagePath, int int_maxWidth, int int_maxHeight) {
		Bitmap img = null;
		// The file is decoded at full size before it is scaled, with the same rule as the Bitmap
		// overload.
		img = BitmapFactory.decodeFile(imagePath);
		if( img == null )
			return null;
		
		Matrix matrix = new Matrix();  
		float scaleWidth = Math.max( (float)int_maxWidth/img.getWidth(), (float)int_maxHeight/img.getHeight() );
		
		if(scaleWidth >= 1.0){
			return img;
		}
				
		matrix.setScale(scaleWidth, scaleWidth);  
		
		Bitmap oriImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, false);
		img.recycle();
		System.gc();
		
		return oriImg;
	}

	/**
	 * Copies in 1024-byte blocks and closes both streams on success. It returns false for a null
	 * stream or for any exception.
	 */
	public static boolean copyFile(InputStream in, String dst) {

		if( in == null )
			return false;
		
		try {
			OutputStream out = new FileOutputStream(dst);
	 
			byte[] buf = new byte[1024]; // 1024바이트씩 읽어들여 쓴다.
			int len;
			while ((len = in.read(buf,0,1024)) != -1) 
				out.write(buf, 0, len);
	 
			out.close();
			in.close();
	 
			return true;
	 
		} 
		catch (Exception e) {   
			e.printStackTrace();
		}
	 
		return false;
	}
	
	
	/**
	 * Returns true when the file existed before the delete call and false when it did not.
	 */
	public boolean FileDelete(String strPath)
	{
		File file = new File(strPath);
		if(file.exists() != false)
		{
			file.delete();
			return true;
		}
		return false;
	}
	
	/**
	 * Returns null when the file is missing or cannot be read as an image.
	 */
	public Bitmap SdcardLoadBitmap(Context context,String strPath)
	{
        File file = new File(strPath);
        Bitmap ret=null;
        
        if(file.exists())
		{
			Uri imageUri=Uri.fromFile(file);
			try 
			{
				ret=MediaStore.Images.Media.getBitmap(context.getContentResolver(),imageUri);
			} 
			catch (IOException e) 
			{
			}
		}
        return ret;
	}
	
	/**
	 * Subsamples while decoding and then scales exactly. The sampled bitmap is recycled by the
	 * resize step whenever a scaled copy is made.
	 */
	public Bitmap readImage_sampling_resize(String imagePath, int int_maxWidth, int int_maxHeight)
	{
		Bitmap sampingImg;
		Bitmap resizeImg;
		
		sampingImg = readImage_sampling(imagePath,int_maxWidth,int_maxHeight);
		resizeImg  = readImage_resize(sampingImg,int_maxWidth,int_maxHeight);
		
		return resizeImg;
	}
}
