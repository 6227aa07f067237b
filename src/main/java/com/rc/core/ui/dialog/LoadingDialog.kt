/*
 * Shows a progress dialog in the LoadingDialog style, with an optional message line that is hidden
 * when the message is null or empty.
 */
package com.rc.core.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.rc.core.R
import com.rc.core.databinding.DialogLoadingBinding

class LoadingDialog(context: Context, private val message: String? = null) : Dialog(context, R.style.LoadingDialog) {

    /**
     * Lazy, so setMessage can run before onCreate: the first call inflates the layout, and
     * onCreate later attaches that same view.
     */
    private val viewBinding by lazy {
        DialogLoadingBinding.inflate(LayoutInflater.from(context))
    }

    fun setMessage(message: String?) {
        viewBinding.message.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        viewBinding.message.text = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(viewBinding.root)

        setMessage(message)
    }
}
