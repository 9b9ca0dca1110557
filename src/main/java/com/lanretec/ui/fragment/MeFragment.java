/*
 * Builds the user's profile page: onCreateView inflates the layout, looks up each entry view and
 * sends all their clicks to onClick, which opens the matching screen, queues a sign-in request or
 * starts a share. Each onResume reads the user record again, fills the avatar, name and info text
 * from it, and queues an account request. While signedIn is false, it also hides the sign-in
 * button and queues a sign-in state request. Every request, listener and error listener built here
 * is handed this fragment, and markSignedIn is how the signed-in state is switched on. The views
 * looked up in onCreateView are used without checks in onResume, so they must exist by then.
 */
package com.lanretec.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.model.UserInfo2;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.ui.discover.DiscoverWebView;
import com.lanretec.ui.me.CommonActivity;
import com.lanretec.ui.me.FavoritesActivity;
import com.lanretec.ui.me.InfoActivity;
import com.lanretec.ui.me.MyDownloadActivity;
import com.lanretec.ui.me.SettingActivity;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.SelectableRoundedImageView;
import com.lanretec.util.ShareHelper;

@SuppressLint("ResourceAsColor") public class MeFragment extends Fragment implements View.OnClickListener {

    TextView signInText;
    TextView countText;

    private View contentView;
    View signInButton;

    private View infoButton; // 用户信息

    private View downloadButton; // 我得下载
    private View favoritesButton; // 我的收藏

    private View vipButton;
    private View feedbackButton;
    private View commonButton; // 常见问题
    private View settingsButton; // 设置

    private View shareButton; // 分享按钮

    private TextView nameText;
    private TextView infoText;
    private SelectableRoundedImageView avatarImage;

    /**
     * Replaced on each onResume. The avatar, name and info below are read from it right away with
     * no null check, so the lookup must return a user.
     */
    UserInfo2 user = null;

    /**
     * Set only through markSignedIn. While false, onResume hides the sign-in button and asks for the
     * sign-in state. Once true, it shows the button in its disabled "done" state.
     */
    boolean signedIn = false;

    int retryCount = 0;

    // Marks the sign-in as done
    static void markSignedIn(MeFragment fragment) {
        fragment.signedIn = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout_ attributes on the root of the layout XML are not
        // applied, and the container decides the size.
        contentView = inflater.inflate(R.layout.fragment_mine, null);

        // When the fragment is not attached, the bare layout is returned with no views looked up
        // and no listeners set.
        if (isAdded()) {
            infoButton = contentView.findViewById(R.id.fragment_me_info);
            downloadButton = contentView.findViewById(R.id.fragment_me_download);
            favoritesButton = contentView.findViewById(R.id.fragment_me_fav);
            vipButton = contentView.findViewById(R.id.fragment_me_vip);
            feedbackButton = contentView.findViewById(R.id.fragment_me_ad);
            commonButton = contentView.findViewById(R.id.fragment_me_common);
            settingsButton = contentView.findViewById(R.id.fragment_me_settings);

            avatarImage = (SelectableRoundedImageView) contentView.findViewById(R.id.fragment_me_avatar);
            nameText = (TextView) contentView.findViewById(R.id.fragment_me_name);
            infoText = (TextView) contentView.findViewById(R.id.fragment_me_state);
            countText = (TextView) contentView.findViewById(R.id.fragment_me_all);

            signInText = (TextView) contentView.findViewById(R.id.fragment_me_sign_in);
            signInButton = contentView.findViewById(R.id.fragment_me_attendance);

            shareButton = contentView.findViewById(R.id.fragment_me_friend);

            // All these entries share one listener, onClick, which tells them apart by view id.
            infoButton.setOnClickListener(this);
            downloadButton.setOnClickListener(this);
            favoritesButton.setOnClickListener(this);
            vipButton.setOnClickListener(this);
            feedbackButton.setOnClickListener(this);
            commonButton.setOnClickListener(this);
            settingsButton.setOnClickListener(this);

            signInButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);

        }
        return contentView;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onPageStart call in onResume, under the same page name, so the time
        // between resume and pause is counted as one page view.
        MobclickAgent.onPageEnd("discover");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("discover");

        // Read again on each resume, so the profile fields below show the latest value rather than
        // the one from an earlier visit.
        user = android.support.a.a.g.c();

        if (!signedIn) {
            // Hidden while the sign-in state is unknown. The request and both of its listeners get
            // this fragment, so they can act on it when the reply comes.
            signInButton.setVisibility(View.GONE);
            MeSignStateRequest signInRequest = new MeSignStateRequest(this, Request.Method.POST, getString(2131362319), new MeSignStateListener(this), new MeSignStateErrorListener(this));

            MyApplication.getRequestQueue().add(signInRequest);
        } else {
            // Shows the done state: the button stops taking taps, and its label, background and
            // grey text mark the sign-in as made.
            signInButton.setEnabled(false);
            signInText.setText(getString(R.string.fragment_me_signin_done));
            signInButton.setBackgroundResource(R.drawable.fragment_mine_signin_done_selector);
            signInText.setTextColor(NetworkUtils.getColor(getActivity(), R.color.title_grey));
        }

        // With an empty avatar no load starts, so the image keeps whatever it showed before,
        // whether from the layout or from an earlier load.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            Glide.with(getActivity()).load(user.getAvatar()).into(avatarImage);
        }

        // Picks the name in a fixed order: first the nickname, then the masked phone, and if
        // neither can be used, a row of stars.
        if (!TextUtils.isEmpty(user.getNickName())) {
            nameText.setText(user.getNickName());
        } else if (!TextUtils.isEmpty(user.getPhone()) && user.getPhone().length() >= 11) {
            // Keeps the first 3 and the 8th to 11th characters, e.g. "12345678901" becomes
            // "123****8901". A shorter phone is masked whole, as none.
            nameText.setText(user.getPhone().substring(0, 3) + "****" + user.getPhone().substring(7, 11));
        } else {
            nameText.setText("****");
        }

        infoText.setText(user.getInfo());

        // Queued on every resume, whatever the value of signedIn, so the account data is fetched
        // again each time the page shows.
        MeAccountRequest accountRequest = new MeAccountRequest(this, Request.Method.POST, getString(2131362325), new MeAccountListener(this), new MeAccountErrorListener(this));

        MyApplication.getRequestQueue().add(accountRequest);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View view) {
        // Each case for a screen logs its own analytics event id first, then starts that activity.
        // The member entry logs no event.
        switch (view.getId()) {
            case R.id.fragment_me_info:
                MobclickAgent.onEvent(getActivity(), "W_1_01");
                startActivity(new Intent(getActivity(), InfoActivity.class));
                break;
            case R.id.fragment_me_download:
                MobclickAgent.onEvent(getActivity(), "W_1_04");
                startActivity(new Intent(getActivity(), MyDownloadActivity.class));

                break;
            case R.id.fragment_me_fav:
                MobclickAgent.onEvent(getActivity(), "W_1_05");
                startActivity(new Intent(getActivity(), FavoritesActivity.class));
                break;
            case R.id.fragment_me_common:
                MobclickAgent.onEvent(getActivity(), "W_1_08");

                startActivity(new Intent(getActivity(), CommonActivity.class));
                break;
            case R.id.fragment_me_vip:
                // The member page opens in the in-app web view, which gets its address from the
                // "url" extra.
                Intent member = new Intent(getActivity(), DiscoverWebView.class);
                member.putExtra("url", getString(R.string.lanretec_member_url));
                startActivity(member);
                break;
            case R.id.fragment_me_settings:
                MobclickAgent.onEvent(getActivity(), "W_1_02");

                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.fragment_me_attendance:
                // Each tap queues a new request. The button is only disabled by onResume, once
                // signedIn is true.
                MeSignInRequest signInRequest = new MeSignInRequest(this, Request.Method.POST, getString(2131362318), new MeSignInListener(this), new MeSignInErrorListener(
                        this));

                MyApplication.getRequestQueue().add(signInRequest);
                break;
            case R.id.fragment_me_friend:
                MobclickAgent.onEvent(getActivity(), "W_1_07");

                // Written to MyApplication's static fields right before share is called, so
                // whatever share reads from them holds these profile values: book id and type 0,
                // share type 3.
                MyApplication.SHARE_BOOK_ID = 0;
                MyApplication.SHARE_BOOK_TYPE = 0;
                MyApplication.SHARE_TYPE = 3;

                new ShareHelper(getActivity()).share(view);
                break;
            default:
                break;
        }
    }
}
