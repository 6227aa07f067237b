/*
 * A function object run after a photo is taken: it logs the photo file, then passes it to the
 * activity's face-matching call.
 */
package com.example.chemical.ui.verify

import com.rc.core.log.RcLog

import java.io.File

/**
 * @description 拍照完成后调用人脸比对
 */
internal class TakePictureCallback(private val photoFile: File, private val activity: TwoVerificationActivity) :
    (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        RcLog.info("=====人脸识别D= $unit $photoFile")
        activity.callFaceMatchingApi(photoFile)
    }
}
