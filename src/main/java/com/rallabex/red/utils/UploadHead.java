/*
 * Changes the avatar by taking a photo (request 17) or picking from the gallery (18), cropping the
 * result (19) and uploading it. Both the camera output and the crop output go to fixed file names
 * in the activity's external cache dir, so each new choice overwrites the last one. A second
 * instance built with showChooser false therefore points at the same files after the activity is
 * recreated. The activity receives the results under these request codes and must call openCamera,
 * crop and uploadImage in that order.
 */
package com.rallabex.red.utils;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.rallabex.red.base.BasePermissionActivity;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;

import java.io.File;

/**
 * 更换头像：拍照(17)或从图库选择(18)，裁剪(19)后上传
 */
public class UploadHead {

    private BasePermissionActivity activity;
    private File photoFile;
    private File cropFile;

    public UploadHead(BasePermissionActivity activity) {
        this(activity, true);
    }

    /**
     * showChooser false only picks up the files of a choice made before the activity was recreated
     */
    public UploadHead(BasePermissionActivity activity, boolean showChooser) {
        this.activity = activity;
        // The names are fixed so that a freshly constructed instance finds the files an earlier
        // instance wrote.
        photoFile = new File(activity.getExternalCacheDir(), "photo.jpg");
        cropFile = new File(activity.getExternalCacheDir(), "crop.jpg");
        // With false, no dialog is shown; the instance only serves the later steps.
        if (!showChooser) return;
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into the item array: 0 is the first item, "拍照"; any
                        // other index takes the gallery path.
                        if (which == 0) {
                            // Only the permission is requested here. Capture itself starts with
                            // openCamera.
                            UploadHead.this.activity.requestPermission(Manifest.permission.CAMERA);
                        } else {
                            UploadHead.this.activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 18);
                        }
                    }
                }).show();
    }

    public boolean hasSdcard() {
        // True only for MEDIA_MOUNTED, the read-write state; read-only or absent storage gives
        // false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full-size photo into photoFile through a content URI, so no
        // thumbnail comes back in the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(photoFile));
        // Without the write grant the camera app could not write to the FileProvider URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 17);
    }

    /**
     * 裁剪拍好的照片
     */
    public void crop() {
        crop(uriOf(photoFile));
    }

    public void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Aspect 1:1 with a 300×300 output gives a square 300 px avatar in cropFile.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(cropFile));
        // The crop app must both read the source URI and write cropFile, so both grants are added.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 19);
    }

    public void uploadImage(ResultCallBack<String> callBack) {
        // Sends whatever cropFile holds, so it carries the new picture only after the crop (19)
        // has returned.
        HttpMethod.getInstance().upload(UrlManager.uploadFile, cropFile).enqueue(callBack);
    }

    private Uri uriOf(File file) {
        // The authority must match the FileProvider declared for the app. A file outside that
        // provider's configured paths makes getUriForFile throw IllegalArgumentException.
        return FileProvider.getUriForFile(activity, Constants.FILE_PROVIDER, file);
    }
}
