/*
 * Compound view that inflates its layout into itself and shows either a progress bar or a content
 * block of image, title, message and a button. The child views are looked up in init before the
 * XML attributes are applied, because getAttribute writes into them. The companion setState
 * switches the root and child visibility to match a ViewState. showButton wires the button's click
 * to an OnRetryListener, falling back to a back press when none is set.
 */
package com.drarevik.module_ui.loading

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.drarevik.module_ui.R
import com.drarevik.module_ui.button.MolaButtonView

class LoadingView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * The child view fields are nullable because they are filled by findViewById after inflation,
     * and every setter reaches them with safe calls.
     */
    private var progressBar: ProgressBar? = null
    private var linearLayoutContent: LinearLayout? = null
    private var wrapperLoadingView: ConstraintLayout? = null
    private var imageViewContent: ImageView? = null
    private var textViewTitle: TextView? = null
    private var textViewMessage: TextView? = null
    private var mbvLoadingView: MolaButtonView? = null
    /**
     * While this is null, a button click triggers a back press instead of a retry.
     */
    private var listener: OnRetryListener? = null

    /**
     * injectViews must run first, or getAttribute would find every child still null and silently
     * apply nothing.
     */
    init {
        injectViews()
        getAttribute(attrs)
    }

    private fun injectViews() {
        inflate(context, R.layout.loading_view, this)
        progressBar = findViewById(R.id.progress_bar)
        linearLayoutContent = findViewById(R.id.ll_content)
        wrapperLoadingView = findViewById(R.id.wrapper_loading_view)
        imageViewContent = findViewById(R.id.iv_content)
        textViewTitle = findViewById(R.id.tv_title)
        textViewMessage = findViewById(R.id.tv_message)
        mbvLoadingView = findViewById(R.id.mbv_loading_view)
    }

    /**
     * An attribute missing from the XML yields a null drawable or text, which clears that child.
     * recycle sits in finally so the TypedArray is returned even if a setter throws.
     */
    fun getAttribute(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, 0, 0)
        try {

            val iconDrawable = typedArray.getDrawable(R.styleable.LoadingView_view_loading_image)
            imageViewContent?.setImageDrawable(iconDrawable)

            textViewTitle?.text = typedArray.getString(R.styleable.LoadingView_view_loading_title)

            textViewMessage?.text = typedArray.getString(R.styleable.LoadingView_view_loading_description)

            mbvLoadingView?.setText(typedArray.getString(R.styleable.LoadingView_view_loading_button_text))

        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Takes a color int, not a resource id, and paints only the inner wrapper, not this view
     * itself.
     */
    fun setBackground(color: Int) {
        wrapperLoadingView?.setBackgroundColor(color)
    }

    fun setImage(resId: Drawable) {
        imageViewContent?.setImageDrawable(resId)
    }

    fun setTitle(title: String) {
        textViewTitle?.text = title
    }

    fun setTitle(id: Int) {
        textViewTitle?.setText(id)
    }

    fun setMessage(message: String) {
        textViewMessage?.text = message
    }

    fun setMessage(id: Int) {
        textViewMessage?.setText(id)
    }

    val buttonView: View? get() {
        return mbvLoadingView
    }

    fun setNextFocusLeft(view: View) {
        mbvLoadingView?.setNextFocusLeft(view)
    }

    fun setNextFocusUp(view: View) {
        mbvLoadingView?.setNextFocusUp(view)
    }

    /**
     * Pointing next-focus down and right at the button itself keeps D-pad presses in those
     * directions on it. The listener is read at click time, so setOnRetryListener may be called
     * before or after this method. Each call replaces the previous click handler.
     */
    fun showButton(isShow: Boolean) {
        if (isShow) {
            mbvLoadingView?.setNextFocusDown(mbvLoadingView!!)
            mbvLoadingView?.setNextFocusRight(mbvLoadingView!!)
            mbvLoadingView?.visibility = VISIBLE
            mbvLoadingView?.requestFocus()
            mbvLoadingView?.setOnClickListener {
                if (listener != null) {
                    listener!!.onRetry()
                } else {
                    // This fallback relies on the view's context being an AppCompatActivity; a
                    // non-null context of another type makes the cast throw.
                    val activity = context as AppCompatActivity?
                    activity?.onBackPressed()
                }
            }
        } else {
            mbvLoadingView?.visibility = GONE
        }
    }

    fun setTextButton(value: String) {
        mbvLoadingView?.setText(value)
    }

    fun setTextButton(valueResId: Int) {
        mbvLoadingView?.setText(valueResId)
    }


    fun setOnRetryListener(listener: OnRetryListener) {
        this.listener = listener
    }

    interface OnRetryListener {
        fun onRetry()
    }

    companion object{
        /**
         * States are matched with data-class equality against the companion constants. Any FAILED
         * state from ViewState.error(...) matches none of them and, like null, hides the view.
         * UNKNOWN only shows the root and keeps whatever child visibility was set last.
         */
        @JvmStatic
        fun setState(loadingView: LoadingView, viewState: ViewState?) {
            if (viewState == ViewState.LOADING) {
                loadingView.visibility = VISIBLE
                loadingView.progressBar?.visibility = VISIBLE
                loadingView.linearLayoutContent?.visibility = GONE
            } else if (viewState == ViewState.SUCCESS) {
                loadingView.visibility = GONE
            } else if (viewState == ViewState.EMPTY) {
                loadingView.visibility = VISIBLE
                loadingView.progressBar?.visibility = GONE
                loadingView.linearLayoutContent?.visibility = VISIBLE
            } else if (viewState == ViewState.UNKNOWN) {
                loadingView.visibility = VISIBLE
            } else {
                loadingView.visibility = GONE
            }
        }
    }
}
