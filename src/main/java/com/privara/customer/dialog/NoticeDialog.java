/*
 * Shows a non-cancelable dialog whose body is a WebView rendering a MessageBean's notice HTML,
 * sized against the screen width once the page has loaded. onCreate wraps the content in a minimal
 * HTML page with a fixed viewport and starts the load. A WebViewClient then resizes the window and
 * the content container in onPageFinished. The close button is the only way out: it reports the
 * message id to the optional DialogListener and dismisses.
 */
package com.privara.customer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrotra.library_network.utils.WifiDensityUtil;
import com.dorvavel.lib_network.bean.MessageBean;
import com.privara.customer.R;

public class NoticeDialog extends Dialog{
    private Context context;
    private MessageBean cont;
    private DialogListener listener;

    /**
     * context must be an Activity, because onCreate casts it to read the display size; any other
     * Context throws ClassCastException there.
     */
    public NoticeDialog(Context context, int themeResId, MessageBean cont, DialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.cont = cont;
        this.listener = listener;
    }

    private WebView notice_web;
    private LinearLayout notice_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice_content);
        getWindow().setWindowAnimations(R.style.dialog);
        TextView close = findViewById(R.id.close);
        notice_web = findViewById(R.id.notice_web);
        notice_ll = findViewById(R.id.notice_ll);
        // With cancel disabled, back presses and outside touches do nothing, leaving the close
        // button as the only exit.
        setCancelable(false);


        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        sb.append("<head>");
        // A fixed-scale viewport at device width keeps the page from zooming, so the content lays
        // out to the WebView's width.
        sb.append("<meta name='viewport' content='width=device-width,initial-scale=1,maximum-scale=1,minimum-scale=1,user-scalable=no'>");
        sb.append("</head>");
        sb.append("<body>");
        sb.append(cont.getNoticeContent());
        sb.append("</body>");
        sb.append("</html>");
        // lp is final so the page-finished callback can edit the same attributes object later.
        // Until then the window is full width with the height from dp2px(0).
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().setGravity(Gravity.CENTER);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        final Point point =new Point();
        // point holds the display size in pixels, and only point.x is used, for widths.
        d.getSize(point);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = WifiDensityUtil.Companion.dp2px(0);

        // scale embedded images to the dialog width
        String s = sb.toString().replace("<img", "<img style='width:100%;height:auto;'");
        // With a null base URL, the string is loaded directly as the page in utf-8.
        notice_web.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
        notice_web.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The size depends on the WebView's measured height after load and on the length
                // of the whole HTML string. Example: on a 1080-pixel-wide display the window is
                // 777 pixels wide and the container 699. Content measuring 490 or more with at
                // least 300 characters of HTML gets a 580dp window and a dp_400 container;
                // anything else gets 450dp and dp_200.
                int measuredHeight = notice_web.getMeasuredHeight();
                lp.width = (int)(point.x * 0.72f);
                if(measuredHeight >= 490 && sb.toString().length()>=300)
                {
                    lp.height = (int) WifiDensityUtil.Companion.dp2px(580);
                    LinearLayout.LayoutParams paParams = new LinearLayout.LayoutParams((int)(point.x * 0.72f * 0.9), (int) context.getResources().getDimension(R.dimen.dp_400));
                    paParams.gravity = Gravity.CENTER;
                    notice_ll.setLayoutParams(paParams);

                }else{
                    lp.height = (int) WifiDensityUtil.Companion.dp2px(450);
                    LinearLayout.LayoutParams paParams = new LinearLayout.LayoutParams((int)(point.x * 0.72f * 0.9), (int) context.getResources().getDimension(R.dimen.dp_200));
                    paParams.gravity = Gravity.CENTER;
                    notice_ll.setLayoutParams(paParams);
                }
                // Changes to lp reach the window only through setAttributes, so it is called again
                // after each edit.
                getWindow().setAttributes(lp);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the dialog just closes. Otherwise redListener receives
                // cont.getId() first, and then the dialog closes.
                if (listener==null) {
                    dismiss();
                }else {
                    listener.redListener(cont.getId());
                    dismiss();
                }
            }
        });
    }

    /**
     * Callback that tells the host which message was closed, passing the MessageBean's id.
     */
    public interface DialogListener {
        public void redListener(Long ids);
    }
}
