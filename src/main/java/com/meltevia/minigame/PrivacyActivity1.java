/*
 * Shows a bundled HTML privacy policy in a WebView and only lets the user on to MainActivity after
 * consent, which is recorded under the "Hilp_agree" preference key. On a normal launch, a user
 * whose key already exists is sent straight to MainActivity. A launch with the "secoundIn" extra
 * just shows the policy, with a single dismiss button in place of the agree/refuse bar.
 */
package com.meltevia.minigame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;

import com.ZalneRix.racing.BuildConfig;
import com.meltevia.modulebase.Utils.WindowHelper;
import com.sycy.jrbfb.R;

public class PrivacyActivity1 extends Activity {
    /**
     * Set to the current instance in onCreate; the agree handler uses it to start MainActivity.
     */
    public static Activity activity;
    Button know,agree,refuse;
    private WebView webView;
    boolean secoundIn = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy1);

        // Without the extra this is false, so a plain launch shows the agree/refuse buttons.
        secoundIn = getIntent().getBooleanExtra("secoundIn", false);
        this.findViewById(R.id.bottom_btn).setVisibility(View.VISIBLE);
        if(secoundIn)
        {
            this.findViewById(R.id.bottom_btn).setVisibility(View.GONE);
            this.findViewById(R.id.scound).setVisibility(View.VISIBLE);
        }

        WindowHelper.firstAct = getClass();
        // 获取组件
        webView = findViewById(R.id.MywebView);
        // 获取网页的url,此处为assets中的本地隐私协议页面
        String url = "file:///android_asset/web/" + BuildConfig.privacy_url + ".html";

        webView.loadUrl(url);
        activity = this;
        boolean isagree =SPUtils.contains(this,"Hilp_agree");
        // On a revisit the policy is shown even after consent. Otherwise, returning users skip it,
        // and the rest of onCreate still runs on the finishing activity.
        if(!secoundIn && isagree) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            finish();
        }

        agree = findViewById(R.id.agree);
        refuse = findViewById(R.id.refuse);
        know = findViewById(R.id.know);

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is stored before MainActivity starts, so the next normal launch skips
                // this screen.
                SPUtils.put(activity,"Hilp_agree",true);
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                finish();
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is stored on refusal, so the policy appears again on the next launch.
                finish();
            }
        });
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Re-applies the fullscreen flags each time the window regains focus.
     */
    public void onWindowFocusChanged(boolean hasfocus){
        super.onWindowFocusChanged(hasfocus);
        if(hasfocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The short-edges cutout mode exists only from API 28; on older releases the
            // attributes are set back unchanged.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setAttributes(lp);
        }
    }
}
