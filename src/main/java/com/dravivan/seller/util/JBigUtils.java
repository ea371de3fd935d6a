/*
 * Decodes a Base64 string into a .jbig file at the given base path, then converts that file into a
 * .bmp beside it with JBigInflateConverter.
 */
package com.dravivan.seller.util;

import android.util.Base64;

import com.converter.pack.JBigInflateConverter;
import com.dravivan.seller.receive.Logger;

import java.io.File;
import java.io.FileOutputStream;

public class JBigUtils{

	/**
	 * 生成jbig图片
	 * @param hc
	 * @param file_name
	 */
	public static void  createImg(String hc, String file_name){
		try {
		   /**解码图片**/
	       File file = new File(file_name+".jbig");//创建jbig文件
	       FileOutputStream  fos=new FileOutputStream(file);//输出流
	       try {
	       
	       byte[] bytesPic = Base64.decode(hc, Base64.DEFAULT);
	       
	       fos.write(bytesPic);
	       fos.flush();
	       } finally {
	       // Closing in finally runs even if the write fails, and the file is complete before the
	       // conversion reads it.
	       fos.close();
	       }
	       //调用解码-将jbig图片转换为bmp图片
	       JBigInflateConverter jbig =new JBigInflateConverter();
	       jbig.DoConvert(
	    		   file_name+".jbig",
	    		   file_name+".bmp");
		} catch (Exception e) {
			// Any failure, including bad Base64, is only logged; callers receive no signal.
			Logger.e("create Img failed name -> {} ", file_name);
		}
	}
	
}
