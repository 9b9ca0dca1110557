/*
 * Shows and edits the profile fields of a UserInfo2: avatar, nickname, school, grade, gender,
 * points and the bound mobile. onResume, not onCreate, reads the user from
 * android.support.a.a.g.c() and refills every text, so changes made on screens opened from here
 * show on return. onClick either opens one of four PopupWindows or starts another activity. Each
 * popup is built lazily on first use and reused afterwards, and the grade popup first needs a
 * grade list from a GradeListRequest. onActivityResult chains camera or gallery (request codes 1
 * and 2) into a crop (3), uploads the cropped bitmap, and handles the binding result (4).
 */
package com.lanretec.ui.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.lanretec.adapter.GradeAdapter;
import com.lanretec.model.GradeItem;
import com.lanretec.model.UserInfo2;
import com.lanretec.ui.BaseActivity;
import com.lanretec.ui.MyApplication;
import com.lanretec.util.NetworkUtils;
import com.lanretec.util.SelectableRoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息
 */
public class InfoActivity extends BaseActivity implements View.OnClickListener {

	private View backButton;
	private View avatarItem;

	private View nameItem;
	private View schoolItem;
	private View gradeItem;
	private View genderItem;

	private View mobileItem;
	private View changePasswordItem;
	private View bindMobileItem;

	private View integralItem;
	private View mobileBindItem;

	SelectableRoundedImageView avatarImage;
	TextView nameText;
	TextView schoolText;
	private TextView gradeText;
	private TextView integralText;
	private TextView mobileText;
	TextView genderText;

	private TextView bindHintText;

	PopupWindow avatarPopup;
	PopupWindow namePopup;
	PopupWindow gradePopup;
	PopupWindow genderPopup;

	private GridView gradeGrid;

	GradeAdapter gradeAdapter;
	/**
	 * Null until the grade row is first tapped. It is then set to an empty list before the request
	 * is queued, so a later tap takes the showGradePopup branch instead of requesting again.
	 */
	List<GradeItem> grades;

	UserInfo2 userInfo;
	/**
	 * Read as a file path by the camera-result branch and by the cancelled-crop branch.
	 */
	String photoPath = "";
	int selectedIndex = -1;
	/**
	 * Starts at -1 and is overwritten from the user on every onResume.
	 */
	int gradeId = -1;
	String currentSchool = "";

	/**
	 * Computed in onResume, so it is 0 before the first resume; the popups are only built later,
	 * on a click.
	 */
	private int popupWidth = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903075);

		backButton = this.findViewById(2131296360);
		avatarItem = this.findViewById(2131296446);
		nameItem = this.findViewById(2131296449);
		schoolItem = this.findViewById(2131296452);
		gradeItem = this.findViewById(2131296455);
		genderItem = this.findViewById(2131296458);
		mobileItem = this.findViewById(2131296464);
		changePasswordItem = this.findViewById(2131296472);

		avatarImage = (SelectableRoundedImageView) this.findViewById(2131296447);
		nameText = (TextView) this.findViewById(2131296450);
		genderText = (TextView) this.findViewById(2131296459);
		schoolText = (TextView) this.findViewById(2131296456);
		gradeText = (TextView) this.findViewById(2131296453);
		integralText = (TextView) this.findViewById(2131296462);
		mobileText = (TextView) this.findViewById(2131296465);
		bindMobileItem = this.findViewById(2131296467);
		bindHintText = (TextView) this.findViewById(2131296468);

		integralItem = this.findViewById(2131296461);
		mobileBindItem = this.findViewById(2131296469);

		backButton.setOnClickListener(this);
		avatarItem.setOnClickListener(this);
		nameItem.setOnClickListener(this);
		schoolItem.setOnClickListener(this);
		gradeItem.setOnClickListener(this);
		genderItem.setOnClickListener(this);
		changePasswordItem.setOnClickListener(this);

		integralItem.setOnClickListener(this);
		mobileBindItem.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);

		// Popup width is the screen width minus 45 pixels, e.g. 1080 → 1035. Each popup keeps the
		// width it was built with, because it is created only once.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		popupWidth = dm.widthPixels - 45;

		userInfo = android.support.a.a.g.c();

		// Glide loads the avatar only when a URL is set; an empty URL leaves the view's current
		// image.
		if (!TextUtils.isEmpty(userInfo.getAvatarUrl())) {
			Glide.with(this).load(userInfo.getAvatarUrl()).into(avatarImage);
		}
		
		nameText.setText(userInfo.getNickName());
		// Gender 0 selects one label; any other value, not just 1, selects the other.
		genderText
				.setText(userInfo.getGender() == 0
						? getString(2131361918)
						: getString(2131361919));
		gradeId = userInfo.getGradeId();
		schoolText.setText(userInfo.getSchoolName());
		gradeText.setText(userInfo.getGradeName());
		// Keeps the school name as last read from the user, next to the text shown in schoolText.
		currentSchool = userInfo.getSchoolName();
		// Appends a suffix string resource to the points value, e.g. 120 followed by that text.
		integralText
				.setText(userInfo.getIntegral() + getString(2131362113));
		// Masking expects an 11-character number and keeps the first 3 and last 4, e.g.
		// 12345678901 → 123****8901. A shorter value shows as ****, as on the me tab. Account types
		// 1 and 2 add their own prefix label.
		if (!TextUtils.isEmpty(userInfo.getMobile())) {
			if (userInfo.getMobile().length() < 11) {
				mobileText.setText("****");
			} else if (userInfo.getAccountType() == 1) {
				mobileText.setText(getString(2131361880) + "+"
						+ userInfo.getMobile().substring(0, 3) + "****"
						+ userInfo.getMobile().substring(7, 11));
			} else if (userInfo.getAccountType() == 2) {
				mobileText.setText(getString(2131361882) + "+"
						+ userInfo.getMobile().substring(0, 3) + "****"
						+ userInfo.getMobile().substring(7, 11));
			} else {
				mobileText.setText(userInfo.getMobile().substring(0, 3) + "****"
						+ userInfo.getMobile().substring(7, 11));
			}

			// The change-password row is made visible only when a mobile is present.
			changePasswordItem.setVisibility(View.VISIBLE);
		} else {
			// No mobile: the mobile row is hidden and the bind row shown, with a hint chosen by
			// account type 1 versus every other type.
			mobileItem.setVisibility(View.GONE);
			bindMobileItem.setVisibility(View.VISIBLE);
			bindHintText
					.setText(userInfo.getAccountType() == 1
							? getString(2131362150)
							: getString(2131362151));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case 2131296360 :
				finish();
				break;
			case 2131296446 :
				MobclickAgent.onEvent(this, "GR_01");

				// Built on the first tap and reused afterwards; its listeners hold this activity.
				// A background drawable together with outside-touchable lets a touch outside the
				// popup close it.
				if (avatarPopup == null) {
					View view = LayoutInflater.from(this).inflate(2130903199, null);
					View closeButton = view.findViewById(2131296441);
					View cameraButton = view.findViewById(2131296953);
					View galleryButton = view.findViewById(2131296954);

					closeButton.setOnClickListener(new AvatarPopupCloseListener(this));
					cameraButton.setOnClickListener(new AvatarPopupCameraListener(this));
					galleryButton.setOnClickListener(new AvatarPopupGalleryListener(this));

					avatarPopup = new PopupWindow(view, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
					avatarPopup.setFocusable(true);
					avatarPopup.setOutsideTouchable(true);
					avatarPopup.setBackgroundDrawable(new BitmapDrawable());

					// 设置显示动画
					avatarPopup.setAnimationStyle(2131427672);
					avatarPopup.setOnDismissListener(new AvatarPopupDismissListener(this));
				}

				avatarPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
				android.support.a.a.g.a(this, 0.5f);

				break;
			case 2131296449 :
				// The EditText is filled from nameText only when the popup is first built. Later
				// openings keep whatever text it last held.
				if (namePopup == null) {
					View view = LayoutInflater.from(this).inflate(2130903200, null);
					View closeButton = view.findViewById(2131296441);
					EditText inputTxt = (EditText) view.findViewById(2131296955);
					inputTxt.setText(nameText.getText());
					View confirmButton = view.findViewById(2131296370);

					closeButton.setOnClickListener(new NamePopupCloseListener(this));
					// The confirm listener receives the EditText itself, so it reads the text at
					// click time, not at build time.
					confirmButton.setOnClickListener(new NamePopupConfirmListener(this, inputTxt));

					namePopup = new PopupWindow(view, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
					namePopup.setFocusable(true);
					namePopup.setOutsideTouchable(true);
					namePopup.setBackgroundDrawable(new BitmapDrawable());

					// 设置显示动画
					namePopup.setAnimationStyle(2131427672);

					namePopup.setOnDismissListener(new NamePopupDismissListener(this));
				}

				namePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
				android.support.a.a.g.a(this, 0.5f);
				break;

			case 2131296452 :
				MobclickAgent.onEvent(this, "GR_04");

				this.startActivity(new Intent(this, SchoolSearchActivity.class));
				break;

			case 2131296455 :
				// The first tap queues the grade request and opens no popup here. The success
				// listener receives the tapped view v, which showGradePopup uses as its anchor.
				if (grades == null) {
					grades = new ArrayList<GradeItem>();

					GradeListRequest request = new GradeListRequest(this,
							Request.Method.POST, this.getString(2131362229),
							new GradeListSuccessListener(this, v),
							new GradeListErrorListener(this));
					MyApplication.getRequestQueue().add(request);
				} else {
					showGradePopup(v);
				}

				break;
			case 2131296458 :
				MobclickAgent.onEvent(this, "GR_05");

				if (genderPopup == null) {
					View view = LayoutInflater.from(this).inflate(2130903201, null);
					View closeButton = view.findViewById(2131296441);
					RadioGroup genderGroup = (RadioGroup) view.findViewById(2131296510);
					// The initial radio choice follows the user's gender when the popup is first
					// built: 0 checks the first button id, any other value the second.
					genderGroup.check(userInfo.getGender() == 0 ? 2131296511 : 2131296512);
					View confirmButton = view.findViewById(2131296370);

					closeButton.setOnClickListener(new GenderPopupCloseListener(this));
					genderGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
					confirmButton.setOnClickListener(new GenderPopupConfirmListener(this));

					genderPopup = new PopupWindow(view, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
					genderPopup.setFocusable(true);
					genderPopup.setOutsideTouchable(true);
					genderPopup.setBackgroundDrawable(new BitmapDrawable());

					// 设置显示动画
					genderPopup.setAnimationStyle(2131427672);
					genderPopup.setOnDismissListener(new GenderPopupDismissListener(this));
				}

				genderPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
				android.support.a.a.g.a(this, 0.5f);
				break;

			case 2131296461 :// 积分
				MobclickAgent.onEvent(this, "GR_06");
				this.startActivity(new Intent(this, IntegralInfoActivity.class));
				break;

			case 2131296469 :// 绑定手机/邮箱
				MobclickAgent.onEvent(this, "GR_07");
				Intent intent = new Intent(this, BindingMobileActivity.class);
				// Request code 4 routes this screen's result to the binding branch of
				// onActivityResult.
				this.startActivityForResult(intent, 4);
				break;
			case 2131296472 :
				this.startActivity(new Intent(this, UpdatePwdActivity.class));
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the binding branch checks resultCode. Branches 1 to 3 depend instead on the photo
		// file or on data being non-null.
		if (requestCode == 1) {// 照相机
			// Cropping starts only when android.support.a.a.g.a() returns true and a file exists
			// at photoPath.
			if (android.support.a.a.g.a()) {
				File file = new File(photoPath);
				if (file.exists()) {
					cropAvatar(Uri.fromFile(file));
				}
			}
		} else if (requestCode == 2) {// 相册
			if (data != null) {
				cropAvatar(data.getData());
			}
		} else if (requestCode == 3) {// 裁剪
			// The avatar popup is closed first, whatever the crop outcome.
			if (avatarPopup != null) {
				avatarPopup.dismiss();
			}
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// Because cropAvatar sets return-data, the cropped bitmap comes back inline
					// under the "data" extra. It is converted with NetworkUtils.bitmapToString and
					// sent in an UploadAvatarRequest. If an exception is thrown, its trace is
					// printed and no upload is queued.
					Bitmap photo = extras.getParcelable("data");
					if (photo != null) {
						try {
							String avatar = NetworkUtils.bitmapToString(photo);
							UploadAvatarRequest request = new UploadAvatarRequest(
									this, Request.Method.POST,
									getString(2131362268),
									new UploadAvatarSuccessListener(this),
									new UploadAvatarErrorListener(this), avatar);
							MyApplication.getRequestQueue().add(request);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else {// 取消了裁剪则删除文件
				File file = new File(photoPath);
				if (file.exists()) {
					file.delete();
				}
			}
		} else if (requestCode == 4) { // 绑定手机/邮箱回调
			if (resultCode == RESULT_OK) {
				// The new value is stored on userInfo and passed to
				// android.support.a.a.g.a(userInfo). The rows then swap so the mobile row replaces
				// the bind prompt.
				Bundle bundle = data.getExtras();
				String value = bundle.getString("mobile");
				if (!TextUtils.isEmpty(value)) {
					userInfo.setMobile(value);
					android.support.a.a.g.a(userInfo);
					bindMobileItem.setVisibility(View.GONE);
					mobileItem.setVisibility(View.VISIBLE);
					// Shows the first 7 characters, e.g. 12345678901 → 1234567****; a shorter value
					// shows as ****.
					mobileText.setText(value.length() < 7 ? "****" : value.substring(0, 7) + "****");
				}
			}
		}
	}

	/**
	 * 裁剪头像
	 * @param uri 地址
	 */
	private void cropAvatar(Uri uri) {
		// Asks a crop activity for a square 1:1 selection scaled to 186 × 186 pixels and returned
		// inline; the result arrives under request code 3.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 186);
		intent.putExtra("outputY", 186);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	/**
	 * 显示年级选择Popup
	 * @param v view
	 */
	private void showGradePopup(View v) {
		// Built once, like the other popups. The adapter is created over the grades list at most
		// once, and the item listener receives this activity.
		if (gradePopup == null) {
			View view = LayoutInflater.from(this).inflate(2130903198, null);
			View closeButton = view.findViewById(2131296441);
			gradeGrid = (GridView) view.findViewById(2131296509);

			if (gradeAdapter == null) {
				gradeAdapter = new GradeAdapter(InfoActivity.this, grades);
				gradeGrid.setAdapter(gradeAdapter);
			}
			gradeGrid.setOnItemClickListener(new GradeItemClickListener(this));

			View confirmButton = view.findViewById(2131296370);
			closeButton.setOnClickListener(new GradePopupCloseListener(this));
			confirmButton.setOnClickListener(new GradePopupConfirmListener(this));

			gradePopup = new PopupWindow(view, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
			gradePopup.setFocusable(true);
			gradePopup.setOutsideTouchable(true);
			gradePopup.setBackgroundDrawable(new BitmapDrawable());

			// 设置显示动画
			gradePopup.setAnimationStyle(2131427672);
			gradePopup
					.setOnDismissListener(new GradePopupDismissListener(this));
		}

		gradePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
		android.support.a.a.g.a(this, 0.5f);
	}

	/**
	 * 发送修改昵称请求
	 */
	static void requestUpdateName(InfoActivity activity, String name) {
		// The name goes both into the request and to its success listener, so the listener has the
		// submitted value.
		UpdateNameRequest request = new UpdateNameRequest(activity,
				Request.Method.POST, activity.getString(2131362265),
				new UpdateNameSuccessListener(activity, name),
				new UpdateNameErrorListener(activity), name);
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * 发送修改性别请求
	 */
	static void requestUpdateGender(InfoActivity activity) {
		// Unlike the name request, the gender and grade requests take no value argument; they are
		// built from the activity alone.
		UpdateGenderRequest request = new UpdateGenderRequest(activity,
				Request.Method.POST, activity.getString(2131362266),
				new UpdateGenderSuccessListener(activity),
				new UpdateGenderErrorListener(activity));
		MyApplication.getRequestQueue().add(request);
	}

	/**
	 * 发送修改年级请求
	 */
	static void requestUpdateGrade(InfoActivity activity) {
		UpdateGradeRequest request = new UpdateGradeRequest(activity,
				Request.Method.POST, activity.getString(2131362267),
				new UpdateGradeSuccessListener(activity),
				new UpdateGradeErrorListener(activity));
		MyApplication.getRequestQueue().add(request);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
