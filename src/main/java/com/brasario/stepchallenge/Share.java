package com.brasario.stepchallenge;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Share {

    public static File saveBitmap(Bitmap bitmap) {

        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/Step Challenge/";
        // Names are unique per millisecond; two saves in the same millisecond write to one file.
        String fileName = "share_" +System.currentTimeMillis() + ".jpeg";
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(path, fileName);

        // The stream is closed in every case. A failure is only printed, and gives null in place
        // of the file.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)) throw new IOException("JPEG not written");
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
