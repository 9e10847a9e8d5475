/*
 * Screen where the user asks for a picture. It loads scene and style lists through the presenter,
 * lets the user pick one of each in SelectActivity, looks up a product by a number typed into a
 * dialog, and posts the request. Presenter results come back through changeView, dispatched on the
 * type of the first argument. They fill seekBean and sceneBean, which the pickers and the submit
 * step depend on.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.dp_show.bean.SceneBean;
import com.valmeza.dongpengapp.dp_show.bean.SeekBean;
import com.valmeza.dongpengapp.dp_show.presenter.SeekPicturePresenter;
import com.valmeza.dongpengapp.dp_show.view.SeekPictureView;
import com.valmeza.dongpengapp.util.DialogUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 我要求图界面
 */


public class SeekPictureActivity extends BaseMVPActivity<SeekPictureView, SeekPicturePresenter> implements SeekPictureView {
	@BindView(R.id.effect_rb)
	RadioButton effect_rb;
	@BindView(R.id.real_rb)
	RadioButton real_rb;

	@BindView(R.id.product_type)
	TextView product_type;
	@BindView(R.id.effect_scene)
	TextView effect_scene;
	@BindView(R.id.effect_style)
	TextView effect_style;
	@BindView(R.id.product_num)
	TextView product_num;
	//弹出的dialog
	AlertDialog InputDialog;
	TextView input_et;
	@BindView((R.id.click_show_dialog))
	RelativeLayout click_show_dialog;

	/**
	 * Set only by a successful product lookup in changeView and cleared by onSubmitFail;
	 * SubmitData refuses to post while it is null.
	 */
	private SeekBean seekBean;
	private SceneBean sceneBean;
	/**
	 * Request codes for startActivityForResult; 0x100 and 0x200 differ so onActivityResult can
	 * tell which text view a picked value belongs to.
	 */
	final int STYLE_JUMP = 0x00000100;
	final int SCENE_JUMP = 0x00000200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_seek);
		// Binding must follow setContentView, since the views are looked up in the inflated
		// layout, and must precede initView, which touches bound fields.
		ButterKnife.bind(this);
		initBar();
		initView();
		initQuery();
	}

	private void initView() {
		effect_rb.setChecked(true);
		click_show_dialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDialog();
			}
		});
	}

	@OnClick(R.id.style_ll)
	public void style_ll() {
		// Without scene data there is no style list to offer, so the user is asked whether to
		// rerun initQuery instead.
		if (sceneBean != null) {
			Intent intent = new Intent(this, SelectActivity.class);
			intent.putExtra("list", (Serializable) sceneBean.getStyleList());
			startActivityForResult(intent, STYLE_JUMP);
		} else {
			DialogUtils.showAlert(this, "场景数据获取失败",
					"是否重新获取", "确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							initQuery();//重新获取
							dialog.dismiss();
						}
					}, "取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
		}
	}

	@OnClick(R.id.scene_ll)
	public void scene_ll() {
		if (sceneBean != null) {
			Intent intent = new Intent(this, SelectActivity.class);
			intent.putExtra("list", (Serializable) sceneBean.getScenceList());
			startActivityForResult(intent, SCENE_JUMP);
		} else {
			DialogUtils.showAlert(this, "场景数据获取失败",
					"是否重新获取", "确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							initQuery();//重新获取
							dialog.dismiss();
						}
					}, "取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
		}

	}

	@NonNull
	@Override
	public SeekPicturePresenter createPresenter() {
		return new SeekPicturePresenter(this);
	}

	@Override
	public void initBar() {
		setActionBarVisible(true, false, true);
		setActionbarTitle("我要求图");
		setActionbarRightBtn("发布");
		btnRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SubmitData();
			}
		});
	}


	@Override
	public void changeView(Object... o) {
		super.changeView(o);
		// Only o[0] is inspected; any other type does nothing beyond the base call.
		if (o[0] instanceof SeekBean) {
			seekBean = (SeekBean) o[0];
			product_type.setText(seekBean.getProductCategory());
		} else if (o[0] instanceof SceneBean) {
			sceneBean = (SceneBean) o[0];
			// The first entry of each list is shown as the default choice, so both lists must hold
			// at least one item.
			effect_scene.setText(sceneBean.getScenceList().get(0));
			effect_style.setText(sceneBean.getStyleList().get(0));
		}
          else if (o[0] instanceof String) {
			ToastUtils.showShort("发布成功");
			finish();
		}
	}

	private void initQuery() {
		mPresenter.RequestScene();
	}

	private void SubmitData() {
		Map<String, Object> params = new HashMap<>();
		// For example, with a looked-up product, scene "A", style "B" and the effect button
		// checked, the map gets pictureType "1", the user id, the product code and the trimmed
		// texts. A blank scene or style shows the incomplete-form toast instead.
		if (seekBean != null && !effect_scene.getText().toString().trim().equals("") && !effect_style.getText().toString().trim().equals("")) {
			if (effect_rb.isChecked()) {
				params.put("pictureType", "1");
			} else {
				params.put("pictureType", "0");
			}
			params.put("userId", DpApplication.getInstance().getAppUser().getId());
			// This is the code from the looked-up bean, not the product_num text, which differs if
			// a newer number was typed but not yet found.
			params.put("productNum", seekBean.getProductCode());
			params.put("productCategory", product_type.getText().toString().trim());
			params.put("scenceStatus", effect_scene.getText().toString().trim());
			params.put("styleStatus", effect_style.getText().toString().trim());
			mPresenter.SubmitData(params);

		} else {
			ToastUtils.showShort("请把信息填写完整");
		}
	}

	@Override
	public void onSubmitFail(String msg) {
		// Only this exact message resets the product, forcing a fresh lookup before the next
		// submit.
		if (msg.equals("产品型号错误")) {
			product_num.setText("");
			seekBean = null;
		}
		ToastUtils.showShort(msg);
	}


	private void showDialog() {
		// The dialog is built once and reused; on reuse, select-all-on-focus lets the previous
		// number be replaced by typing.
		if (InputDialog != null) {
			InputDialog.show();
			input_et.setSelectAllOnFocus(true);
		} else {
			View DialogView = LayoutInflater.from(this).inflate(R.layout.dialog_layout_input, null);
			input_et = (TextView) DialogView.findViewById(R.id.input_et);
			AlertDialog.Builder dlg = new AlertDialog.Builder(this)
					.setView(DialogView)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The typed number is shown at once, but seekBean is set only when the
							// lookup answers through changeView.
							product_num.setText(input_et.getText().toString().trim());
							mPresenter.RequestProduct(input_et.getText().toString().trim());
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			InputDialog = dlg.create();
			InputDialog.show();
			WindowManager.LayoutParams layoutParams = InputDialog.getWindow().getAttributes();
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			InputDialog.getWindow().setAttributes(layoutParams);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is read only for RESULT_OK, so backing out of SelectActivity leaves the text
		// unchanged.
		if (requestCode == STYLE_JUMP && resultCode == RESULT_OK) {
			effect_style.setText(data.getStringExtra("result"));
		} else if (requestCode == SCENE_JUMP && resultCode == RESULT_OK) {
			effect_scene.setText(data.getStringExtra("result"));
		}
	}
}
