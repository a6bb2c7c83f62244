package com.brasario.stepchallenge;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class Share {

    public static File saveBitmap(Bitmap bitmap) {

        String mPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Step Challenge/";
        // Names are unique per millisecond; two saves in the same millisecond write to one file.
        String sfFileName = "share_" +System.currentTimeMillis() + ".jpeg";
        File createFolder = new File(mPath);
        if (!createFolder.exists()) {
            createFolder.mkdirs();
        }

        File file = new File(mPath, sfFileName);

        FileOutputStream outputStream = null;
        try {
            // Any exception is only printed, and the File is returned whether or not the JPEG was
            // written.
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }
}
