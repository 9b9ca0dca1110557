/*
 * The search screen: a keyword field above a two-page ViewPager of result fragments, linked to a
 * tab indicator. Listeners created in onCreate receive this activity and drive the static helpers.
 * checkKeyword decides whether to search, and loadResults posts a Volley request whose listeners
 * get this activity, the sort flag and the type. showResults dismisses the loading dialog and
 * passes the books to the fragment that matches the static searchType. Because searchType is
 * static, every instance shares it, and onDestroy resets it to 1.
 */
package com.lanretec.ui.dian;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.TabPageIndicator;
import com.lanretec.adapter.TabSearchPageIndicatorAdapter;
import com.lanretec.model.Book;
import com.lanretec.ui.MyApplication;
import com.lanretec.ui.R;
import com.lanretec.ui.fragment.TabSearchAudioFragment;
import com.lanretec.ui.fragment.TabSearchDianFragment;
import com.lanretec.util.AppManager;
import com.lanretec.util.LoadingDialog;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends FragmentActivity {

	private View backButton;
	private ViewPager viewPager;
	private TabPageIndicator tabIndicator;
	private View loadingView;
	public EditText searchInput;

	/**
	 * Both lists are cleared at the start of each online loadResults and set to null in onDestroy.
	 */
	List<Book> dianResults = new ArrayList<Book>();
	List<Book> audioResults = new ArrayList<Book>();
	private View resultLayout;
	/**
	 * Last trimmed keyword searched while online. It starts empty.
	 */
	String lastKeyword = "";
	public LoadingDialog progressDialog;
	// 1: 点读搜索, 其他: 音频搜索
	public static int searchType = 1;
	private ImageView clearButton;
	private View searchButton;

	/**
	 * Uses the search field's window token, so searchInput must already be bound.
	 */
	static void hideSoftInput(SearchActivity activity) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
	}

	static void showResults(SearchActivity activity, List<Book> results, boolean dianAsc) {
		// The dialog is dismissed before the branch, so it closes whichever result page is
		// updated. The static isAudioSearch flag is set to match, and the field text is passed
		// untrimmed.
		activity.progressDialog.dismiss();
		if (searchType == 1) {
			TabSearchAudioFragment.isAudioSearch = false;
			((TabSearchDianFragment) activity.getSupportFragmentManager()
					.findFragmentByTag("android:switcher:2131296392:0"))
					.setSearchResult(results, dianAsc, activity.searchInput.getText().toString());
		} else {
			TabSearchAudioFragment.isAudioSearch = true;
			((TabSearchAudioFragment) activity.getSupportFragmentManager()
					.findFragmentByTag("android:switcher:2131296392:1"))
					.setSearchResult(results, dianAsc, activity.searchInput.getText().toString());
		}
	}

	static void clearResults(SearchActivity activity) {
		// Either page may not exist yet, so each lookup is checked for null before it is cleared.
		TabSearchDianFragment dianFragment = (TabSearchDianFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:2131296392:0");
		if (dianFragment != null) {
			dianFragment.clearSearchResult();
		}
		TabSearchAudioFragment audioFragment = (TabSearchAudioFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:2131296392:1");
		if (audioFragment != null) {
			audioFragment.clearSearchResult();
		}
	}

	// 关键字为空或联网时与上次相同则不搜索
	static boolean checkKeyword(SearchActivity activity) {
		// The empty check uses the untrimmed text, but the comparison uses the trimmed keyword. On
		// a first search, a field of only spaces passes the empty check, trims to "", equals the
		// initial lastKeyword and returns false with no toast. When offline, the method returns
		// true without updating lastKeyword, and loadResults then shows the no-network tip.
		if (TextUtils.isEmpty(activity.searchInput.getText())) {
			ToastUtil.show(activity, activity.getString(R.string.search_keyword_empty));
			return false;
		}
		if (NetworkUtils.isNetworkAvailable(activity)) {
			String keyword = activity.searchInput.getText().toString().trim();
			if (activity.lastKeyword.equals(keyword)) {
				return false;
			}
			activity.lastKeyword = keyword;
		}
		return true;
	}

	public final void loadResults(final int type, final boolean dianAsc) {
		// When offline, only a toast is shown; the lists, views and request are left untouched.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtil.show(this, getString(R.string.no_network_tip));
		} else {

			dianResults.clear();
			audioResults.clear();

			// Hides old results and shows the loading view until a listener responds.
			resultLayout.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);

			// searchType 1 picks the dian_options string; any other value picks audio_options.
			String options = (searchType == 1) ? getString(R.string.dian_options)
					: getString(R.string.audio_options);

			SearchRequest audioDianRequest = new SearchRequest(this,
					Request.Method.POST, options, new SearchSuccessListener(this,
							dianAsc, type), new SearchErrorListener(this), type);
			MyApplication.getRequestQueue().add(audioDianRequest);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search);

		AppManager.getInstance().addActivity(this);

		backButton = findViewById(R.id.back_button);
		clearButton = (ImageView) findViewById(R.id.search_clear_btn);
		searchButton = findViewById(R.id.search_btn);
		searchInput = (EditText) findViewById(R.id.search_input);
		resultLayout = findViewById(R.id.result_layout);
		loadingView = findViewById(R.id.loading_view);
		viewPager = (ViewPager) findViewById(2131296392);
		tabIndicator = (TabPageIndicator) findViewById(R.id.tab_indicator);

		backButton.setOnClickListener(new SearchBackClickListener(this));
		clearButton.setOnClickListener(new SearchClearClickListener(this));
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		tabIndicator.setOnPageChangeListener(new SearchPageChangeListener(this));

		searchInput.setOnEditorActionListener(new SearchEditorActionListener(
				this));

		// Must exist before any search returns, because showResults dismisses it.
		progressDialog = new LoadingDialog(this);

		TabSearchPageIndicatorAdapter tabSearchPageIndicatorAdapter = new TabSearchPageIndicatorAdapter(getSupportFragmentManager());
		viewPager.setAdapter(tabSearchPageIndicatorAdapter);
		// The indicator is attached after the adapter is set, since TabPageIndicator needs a pager
		// with an adapter.
		tabIndicator.setViewPager(viewPager);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MyApplication.START_OR_PAUSE = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MyApplication.START_OR_PAUSE = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dianResults = null;
		audioResults = null;
		// Resets the shared static, so the next search screen starts on dian search.
		searchType = 1;
		AppManager.getInstance().removeActivity(this);
	}

}
