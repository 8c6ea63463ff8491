/*
 * Shows the privacy-agreement screen and reports INIT_PRIVACY each time its views are set up.
 * Tapping imageView posts MessageEvent(4) through a debounced listener. Tapping frameLayout
 * records agreement in AgreementPrefs and posts MessageEvent(10). The end of the privacy text
 * becomes a link that opens the policy page through an ACTION_VIEW intent.
 */
package app.startup.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fj.hzx.hare.R;

import app.hare.databinding.FragmentStartBinding;
import app.report.EventBean;
import app.report.ReportManager;
import app.vpn.AgreementPrefs;
import common.base.BaseFragment;
import app.common.proxy.lib.event.MessageEvent;
import app.util2.DebounceClickListener;

import org.greenrobot.eventbus.EventBus;

public class StartFragment extends BaseFragment {
    public FragmentStartBinding binding;

    @Override
    public void setupViews() {
        ReportManager.reportEvent(EventBean.INIT_PRIVACY);
        binding.imageView.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent(4));
            }
        }));
        binding.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement is stored before the event is posted, so receivers already see
                // isAgreed() as true. This listener has no debounce, so repeated taps post
                // repeated events.
                AgreementPrefs.setAgreed();
                EventBus.getDefault().post(new MessageEvent(10));
            }
        });

        String firstString = getString(R.string.privacy_content_1);
        // index is the text length, so the span covers [index - 17, index); a string shorter than
        // 17 characters makes the start negative, and setSpan throws.
        int index = firstString.length();
        SpannableStringBuilder spanString = new SpannableStringBuilder(firstString);
        LinkSpan privacySpan = new LinkSpan();
        // The last 17 characters of the text open the privacy policy
        spanString.setSpan(privacySpan, index - 17, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpan, and the transparent highlight color
        // hides the tap highlight.
        binding.tvPrivacyContent1.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacyContent1.setHighlightColor(getResources().getColor(R.color.color_transparent));
        binding.tvPrivacyContent1.setText(spanString);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_start;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    /**
     * An inner, non-static class, so onClick can call the enclosing fragment's startActivity.
     */
    public class LinkSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"));
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#2A98FF"));
            ds.setUnderlineText(true);
        }
    }
}
