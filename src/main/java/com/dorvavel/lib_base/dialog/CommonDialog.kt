/*
 * A centered two-button confirm dialog. Builder is itself the Dialog: its chained setters only
 * store the title, content, button texts and listeners, and onCreate copies them into the views.
 * onCreate runs on the first show, so anything set after that does not reach the views.
 * CommonDialog just wraps a Builder so that showDialog() can display it.
 */
package com.dorvavel.lib_base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvavel.lib_base.R

class CommonDialog(private val builder: Builder) {

    class Builder(context: Context) : Dialog(context), View.OnClickListener {
        //弹窗内容
        private var dialogContent: String = ""
        private var dialogTitle: String = ""
        /**
         * Must be set through setListener before the right button is tapped, because onClick reads
         * it directly and an unset lateinit property throws.
         */
        private lateinit var mDialogListener: DialogListener
        /**
         * Optional: when it is null, the left button only dismisses the dialog.
         */
        private var mDialogNoListener: DialogNoListener? = null
        /**
         * These defaults stay unless setLeftText or setRightText replaces them.
         */
        private var leftText: String? = "取消"
        private var rightText: String? = "确认"
        private lateinit var titleView: TextView
        private lateinit var contentView: TextView

        private lateinit var leftView: TextView
        private lateinit var rightView: TextView

        init {
            //设置点击外部，对话框不消失
            setCanceledOnTouchOutside(false)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.base_dialog)
            val attr = window?.attributes
            val d = window?.windowManager?.defaultDisplay // 获取屏幕宽、高
            // The Point stays at 0,0 when there is no window or display, which would make the
            // width 0.
            val p = Point()
            d?.let {
                d.getSize(p) // 获取屏幕宽、高
            }
            attr?.gravity = Gravity.CENTER
            // The width is 85% of the screen width. For example, a screen 1080 px wide gives (1080
            // * 0.85).toInt() = 918 px.
            attr?.width = (p.x * 0.85).toInt()
            attr?.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // The changed attributes are written back so the window applies the gravity and size.
            window?.attributes = attr
            // initView must come first, because initData and initListener use the lateinit view
            // fields it fills.
            initView()
            initData()
            initListener()
        }

        private fun initListener() {
            leftView.setOnClickListener(this)
            rightView.setOnClickListener(this)
        }

        private fun initData() {
            // The title and content are non-null, so the let always runs and an empty string still
            // replaces the layout's text.
            dialogTitle?.let {
                titleView.text = dialogTitle
            }
            dialogContent?.let {
                contentView.text = dialogContent
            }
            leftText?.let {
                leftView.text = leftText
            }
            rightText?.let {
                rightView.text = rightText
            }
        }



        private fun initView() {
            titleView =findViewById<View>(R.id.titleTv) as TextView
            contentView =findViewById<View>(R.id.contentTv) as TextView
            leftView =findViewById<View>(R.id.leftBtn) as TextView
            rightView = findViewById<View>(R.id.rightBtn) as TextView
        }

        /**
         * The listener runs before dismiss(). Clicks from any other view id are ignored.
         */
        override fun onClick(v: View?) {
            val childId: Int? = v?.id
            if (childId == R.id.leftBtn) {
                mDialogNoListener?.no()
                dismiss()
            } else if (childId == R.id.rightBtn) {
                mDialogListener.yes()
                dismiss()
            }
        }

        /**
         * 设置确定监听器
         *
         * @param listener
         */
        fun setListener(listener: DialogListener):Builder {
            mDialogListener = listener
            return this
        }
        /**
         * 设置取消监听器
         *
         * @param listener
         */
        fun setNoListener(listener: DialogNoListener):Builder {
            mDialogNoListener = listener
            return this
        }

        /**
         * 设置标题
         *
         * @param title
         */
        fun setTitle(title: String):Builder {
            dialogTitle = title
            return this
        }
        /** 设置左侧按钮文字 */
        fun setLeftText(title: String):Builder {
            leftText = title
            return this
        }

        /**
         * 设置右侧按钮文字
         *
         * @param title
         */
        fun setRightText(title: String):Builder {
            rightText = title
            return this
        }


        /**
         * 设置内容
         * @param cont
         */
        fun setCont(cont: String):Builder {
           dialogContent = cont
            return this
        }

        /**
         * Each call wraps the same dialog instance, so every CommonDialog built from one Builder
         * shows that one dialog.
         */
        fun build():CommonDialog {
            return CommonDialog(this)
        }
        /**
         * 确定对话框接口
         */
        interface DialogListener {
            fun yes()
        }
        /**
         * 取消对话框接口
         */
        interface DialogNoListener {
            fun no()
        }
    }
    fun showDialog(){
        // The first show makes Dialog call onCreate, which builds and fills the views.
        builder.show()
    }
}
