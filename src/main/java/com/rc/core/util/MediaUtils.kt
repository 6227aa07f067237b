package com.rc.core.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.File

object MediaUtils {

    fun createImageUri(context: Context, cameraFileName: String, mimeType: String = "image/jpeg"): Uri? {
        val value = ContentValues()
        // The name must contain a dot. The extension with its dot, such as ".jpg" from
        // "photo.jpg", is then removed from the display name wherever it occurs.
        val type = cameraFileName.substring(cameraFileName.lastIndexOf("."))
        value.put(MediaStore.Images.Media.DISPLAY_NAME, cameraFileName.replace(type, ""))//xxxx.jpg -> xxxx
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // DATE_TAKEN and RELATIVE_PATH are set only on Android 10 (Q) and later.
            value.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis().toString())
        }
        value.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        //SDCard-> ./DCIM/Camera + cameraFileName
        val cameraUri = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Places the entry under DCIM/Camera in shared storage.
                value.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera")
            }
// 公共外部存储区域
            context.applicationContext.contentResolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value)
        } else {
            // 内部存储区域 -> ./xxxx + cameraFileName
            context.applicationContext.contentResolver
                    .insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, value)
        }

        return cameraUri

    }

    fun createVideoUri(context: Context, cameraFileName: String, mimeType: String = "video/mp4"): Uri? {
        val value = ContentValues()
        val type = cameraFileName.substring(cameraFileName.lastIndexOf("."))
        value.put(MediaStore.Images.Media.DISPLAY_NAME, cameraFileName.replace(type, ""))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            value.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis().toString())
        }
        value.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        val cameraUri = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Videos go directly under Movies, with no Camera subfolder.
                value.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
            context.applicationContext.contentResolver
                    .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, value)
        } else {
            context.applicationContext.contentResolver
                    .insert(MediaStore.Video.Media.INTERNAL_CONTENT_URI, value)
        }
        return cameraUri
    }

    /**
     * 目标文件通常是通过 {@link MediaStore#EXTERNAL_CONTENT_URI} 创建.
     * 只删除 content:// 开头的路径
     */
    fun deleteCamera(context: Context, cameraPath: String?) {
        if (cameraPath == null) return
        try {
            // Other paths are ignored without notice; deleteFile handles plain file paths.
            if (cameraPath.startsWith("content://")) {
                context.contentResolver.delete(Uri.parse(cameraPath), null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun deleteFile(filepath: String?) {
        if (filepath.isNullOrEmpty()) return
        try {
            // The boolean result of delete is discarded, so a missing file is not reported.
            File(filepath).delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun createCameraFile(context: Context, fileName: String, outCameraDirectory: String? = null): File {
        var file: File
        if (outCameraDirectory.isNullOrEmpty()) { //外部存储 DCIM/Camera
            val tempFile: File
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                // With no directory given, the file goes to the public DCIM/Camera folder when
                // storage is mounted. Otherwise it goes to this app's Pictures folder, whose
                // nullable result is forced with !!.
                tempFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                file = File(tempFile.absolutePath + File.separator + "Camera" + File.separator)
            } else {
                tempFile = context.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                file = File(tempFile.absolutePath + File.separator)
            }
            if (!tempFile.exists()) {
                tempFile.mkdirs()
            }

        } else {
            file = File(outCameraDirectory)
            // The given directory's parent is created here and the directory itself below, so
            // nested paths work.
            if (!file.parentFile.exists()) {
                file.parentFile?.mkdirs()
            }
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        // Only the path is built; the caller must create or write the file.
        file = File(file, fileName)
        return file
    }
}
