/*
 * Finds sticker group files on disk under the sticker directory from FileManager, where each group
 * has a folder named after it. A group's meta.json is read as bytes, passed through
 * CryptUtil.decode, and parsed by StickerGroupHandler into a StickerGroupInfo. chkSticker uses
 * that parsed info to decide whether a group's folder has all of its files.
 */
package emotion.onekm.utils;

import android.content.Context;

import emotion.onekm.model.sticker.StickerGroupHandler;
import emotion.onekm.model.sticker.StickerGroupInfo;
import emotion.onekm.utils.crypt.CryptUtil;
import emotion.onekm.utils.file.FileManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class StickerUtils {

	// get normal button icon
	public static String getNormalIconPath(Context context, String group) {
		return new FileManager(context).getStickerPath()+ File.separator + group + File.separator + "button.png";
	}

	// get over button icon
	public static String getOverIconPath(Context context, String group) {
		return new FileManager(context).getStickerPath()+ File.separator + group + File.separator + "button_active.png";
	}
	
	// get sticker group info
	public static StickerGroupInfo getStickerGroupInfo(Context context, String group) {
		// Returns null when the group has no meta.json, so callers must check before using the
		// info.
		String stickerPath = new FileManager(context).getStickerPath()+ File.separator + group;
		String metaData = stickerPath + File.separator + "meta.json";
		
		File file = new File(metaData);
		if (!file.exists()) {
			return null;
		}
		
		StickerGroupHandler handler = new StickerGroupHandler();
		handler.parse(readMetaJson(file));
		
		return handler.getStickerGroupInfo();
	}

	/**
	 * Returns true only when meta.json exists and the folder holds at least as many entries as the
	 * iconCount in the metadata. For example, with iconCount "12", 12 or more entries give true
	 * and 11 give false. meta.json and the button images count as entries too.
	 */
	public static boolean chkSticker(Context context, String sticker) {
		String stickerPath = new FileManager(context).getStickerPath()+ File.separator + sticker;
		String metaData = stickerPath + File.separator + "meta.json";

		File file = new File(metaData);
		if (!file.exists()) {
            new File(stickerPath + ".zip").exists();

			return false;
		} else {
			StickerGroupHandler handler = new StickerGroupHandler();
			handler.parse(readMetaJson(file));

            try {
                // A folder that list() cannot read, or metadata without a sticker or count, raises
                // a NullPointerException. A count that is not numeric raises a
                // NumberFormatException. Both are treated as incomplete.
                if (new File(stickerPath).list().length < Integer.parseInt(handler.getStickerGroupInfo().sticker.iconCount)) {
                    return false;
                }
            } catch(NullPointerException ignored) { return false; } catch(NumberFormatException ignored) { return false; }
		}

		return true;
	}
	
	// read meta.json file
	public static String readMetaJson (File file) {
		// Reads the whole file in 1024-byte chunks into memory. On an IOException, whatever was
		// read before the error, possibly nothing, is still decoded.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			FileInputStream inputStream = new FileInputStream(file);
			byte[] buffer = new byte[1024];
			int length;
			
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}
			outputStream.flush();
			outputStream.close();
			inputStream.close();
		} catch (IOException e) {
		}

        // The bytes are turned into text with the platform's default charset before decoding.
        String s = new String(outputStream.toByteArray());

		return CryptUtil.decode(s);
	}
}
