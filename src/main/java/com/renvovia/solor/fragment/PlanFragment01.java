/*
 * Edits a single plan step: it loads the step from the server, fills the title, end date, reminder
 * spinner, note, images and vote, and submits changes and then the picked photos. The field
 * requestType records which request was sent last, and parserJson uses it to choose between a full
 * step reply (1), a vote result (2) and a vote-only reload (3). Votes flow from bindVote, which
 * tags each row's CheckBox with its ItemSN, through collectCheckedTags and submitVote. Photos come
 * from the camera via takePhoto and onActivityResult into the static Bimp.tempSelectBitmap list,
 * which uploadImages sends and onDestroy clears.
 */
package com.renvovia.solor.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.activity.EditWeddingPlanActivity;
import com.renvovia.solor.activity.VoteActivity;
import com.renvovia.solor.base.BaseFragment;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.PlotImageCreateWFormModel;
import com.renvovia.solor.formmodel.PlotStepEditFormModel;
import com.renvovia.solor.formmodel.PlotStepEditWFormModel;
import com.renvovia.solor.formmodel.PlotVotePollWFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.ConstantNum;
import com.renvovia.solor.tool.DensityUtils;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.JavaBeanToMap;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.tool.UpLoadUtils;
import com.renvovia.solor.viewmodel.PlotStepCreateViewModel;
import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.king.photo.util.Res;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanFragment01 extends BaseFragment implements View.OnClickListener {

	/**
	 * Request code for the camera intent started in takePhoto; onActivityResult handles only this
	 * code.
	 */
	private static final int REQUEST_TAKEPHOTO_CODE = ConstantNum.TAKE_PICTURE;

	private View voteLayout;
	private TextView voteLabel;
	private TextView voteTitleView;
	private EditText titleEdit;
	private TextView dateText;
	private Spinner tipsSpinner;
	private EditText noteEdit;
	GridView imageGrid;
	Button voteButton;
	
	LinearLayout voteItemsContainer;
	private LinearLayout voteContainer;
	private LinearLayout voteImagesContainer;
	private LinearLayout imageContainer;

	/**
	 * Vote model last shown by bindVote; its VoteTitle, images and items fill the vote section.
	 */
	PlotStepCreateViewModel.PlotVoteInforPartModel voteInfo;
	
	private int imageSize;
	
	private PlotStepCreateViewModel.PlotStepEditPartModel stepInfo;
	/**
	 * Plot and step identifiers sent with every request; they are set only through
	 * setStepArguments.
	 */
	private String stepSN;
	private String plotSN;
	
	/**
	 * Taken from the bound vote and sent by submitVote; it stays null until bindVote has run.
	 */
	private String voteSN;
	/**
	 * True for single-choice votes: bindVote sets it to false only when VoteType is 2, and to true
	 * for 1 or any other value.
	 */
	boolean singleChoice;
	/**
	 * Reminder type sent as TipsType by submitStep; it starts at 0.
	 */
	int tipsType = 0;
	/**
	 * Spinner entries; index 0 is the placeholder, and parserJson maps TipsType 1, 3, 7 and 30 to
	 * indexes 1 to 4 in that order.
	 */
	private String[] tipsOptions = new String[] { "请选择","一天前", "三天前", "一周前", "一月前" };
	private ArrayAdapter<String> tipsAdapter;
	View rootView;
	
	LinearLayout popupContainer;
	
	/**
	 * Multipart file parameters for uploadImages, keyed ImageUrl1, ImageUrl2 and so on; the map is
	 * created in initData, so uploadImages needs initData to have run.
	 */
	private Map<String, String> uploadParams;
	PlanImageAdapter imageAdapter;
	
	/**
	 * Each request method sets this just before calling netWork, and parserJson reads it to decide
	 * how to parse the reply.
	 */
	private int requestType; // 1 刷新步骤详情 2 提交投票  3 更新投票数据
	
	/**
	 * Step status 2 and 3 lock the form in both applyEditableState and submitStep.
	 */
	private int stepStatus;
	private boolean canEdit;
	/**
	 * A planRole of 4 permits editing even when canEdit is false.
	 */
	private int planRole;
	
	/**
	 * Stores the step identity and permissions; call it before the view is built, since initView
	 * reads stepStatus, canEdit and planRole and initData sends plotSN and stepSN, which otherwise
	 * stay null, 0 or false.
	 */
	public void setStepArguments(String stepSN, String plotSN, int stepStatus, boolean canEdit, int planRole) {
		this.stepSN = stepSN;
		this.plotSN = plotSN;
		this.stepStatus = stepStatus;
		this.canEdit = canEdit;
		this.planRole = planRole;
	}
	
	/**
	 * 投票选项的标题
	 */
	private TextView voteItemTitle;
	/**
	 * Date picked in the dialog and read by updateDateText; pickMonth is zero-based like
	 * Calendar.MONTH, which is why the formatting adds 1.
	 */
	int pickYear;
	int pickMonth;
	int pickDay;
	
	/**
	 * Pixel sizes set in initData from 6 dp for padding and 55 dp for the side of a vote
	 * thumbnail.
	 */
	private int imagePadding;
	private int voteImageSize;
	
	// 选择照片的弹窗
	PopupWindow popupWindow = null;
	/**
	 * Non-empty vote image URLs, at most four, rebuilt on each bindVote.
	 */
	private ArrayList<String> voteImageUrls;
	
	/**
	 * Builds the view tree: it finds the form and vote views, makes this fragment their click
	 * listener, locks fields by step state, sets up the photo-source popup and binds the photo
	 * grid to imageAdapter. The host must be an EditWeddingPlanActivity, or the cast for
	 * showActionButton throws ClassCastException.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View initView() {
		Res.init(getActivity());
		PublicWay.activityList.add(getActivity());
		((EditWeddingPlanActivity) getActivity()).showActionButton();
		rootView = View.inflate(getActivity(), R.layout.fragment_add_step01_01, null);
		
		voteLayout = rootView.findViewById(R.id.ll_vote_layout);
		voteLabel = (TextView) rootView.findViewById(R.id.tv_add_vote);
		voteContainer = (LinearLayout) rootView.findViewById(R.id.ll_vote_container);
		voteTitleView = (TextView) rootView.findViewById(R.id.tv_vote_title);
		
		titleEdit = (EditText) rootView.findViewById(R.id.et_input_title);
		dateText = (TextView) rootView.findViewById(R.id.tv_choose_end_date);
		tipsSpinner = (Spinner) rootView.findViewById(R.id.sp_choose_tips);
		noteEdit = (EditText) rootView.findViewById(R.id.et_input_note);
		imageGrid = (GridView) rootView.findViewById(R.id.gridview_add_photo);
		voteItemsContainer = (LinearLayout) rootView.findViewById(R.id.ll_vote_items_container);
		voteImagesContainer = (LinearLayout) rootView.findViewById(R.id.ll_vote_image_container);
		voteButton = (Button) rootView.findViewById(R.id.btn_begin_vote);
		imageContainer = (LinearLayout) rootView.findViewById(R.id.ll_choose_image_container);
		
		dateText.setOnClickListener(this);
		voteLabel.setOnClickListener(this);
		voteContainer.setOnClickListener(this);
		voteButton.setOnClickListener(this);
		
		// Must run after the views above are found, since it disables them.
		applyEditableState();
		
		// Popup offering camera, album or cancel; a PopupWindow needs a background drawable for
		// setOutsideTouchable to dismiss it on older platform versions, hence the empty
		// BitmapDrawable.
		popupWindow = new PopupWindow(context);
		View view = getActivity().getLayoutInflater().inflate(R.layout.item_popupwindows, null);
		popupContainer = (LinearLayout) view.findViewById(R.id.ll_popup_container);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(view);
		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		Button cameraButton = (Button) view.findViewById(R.id.item_popupwindows_camera);
		Button albumButton = (Button) view.findViewById(R.id.item_popupwindows_Photo);
		Button cancelButton = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		// Each popup button gets its own listener object holding this fragment.
		parent.setOnClickListener(new DismissDialogListener(this));
		cameraButton.setOnClickListener(new TakePhotoClickListener(this));
		albumButton.setOnClickListener(new AlbumClickListener(this));
		cancelButton.setOnClickListener(new CloseDialogListener(this));
		// A transparent selector hides the grid's default pressed highlight.
		imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		imageAdapter = new PlanImageAdapter(this, getActivity());
		imageAdapter.refresh();
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new PhotoGridClickListener(this));
		return rootView;
	}
	
	/**
	 * Leaves title, date, note and spinner enabled only when the step status is neither 3 nor 2
	 * and the user has canEdit or planRole 4. For example, status 1 with canEdit false and
	 * planRole 4 keeps them enabled, while status 2 disables them whatever the role. submitStep
	 * applies the same rule.
	 */
	private void applyEditableState() {
		if (stepStatus == 3) {
			titleEdit.setEnabled(false);
			dateText.setEnabled(false);
			noteEdit.setEnabled(false);
			tipsSpinner.setEnabled(false);
		} else {
			if (stepStatus == 2) {
				titleEdit.setEnabled(false);
				dateText.setEnabled(false);
				noteEdit.setEnabled(false);
				tipsSpinner.setEnabled(false);
			} else {
				if (canEdit || planRole == 4) {
					// 可编辑，保持启用
				} else {
					titleEdit.setEnabled(false);
					dateText.setEnabled(false);
					noteEdit.setEnabled(false);
					tipsSpinner.setEnabled(false);
				}
			}
		}
	}
	
	/**
	 * Sets up the upload map, converts the dp sizes to pixels, fills the reminder spinner and then
	 * requests the step detail. It uses views found in initView, so initView has to run first.
	 */
	@Override
	@SuppressLint("SimpleDateFormat")
	public void initData() {
		uploadParams = new HashMap<String, String>();
		imagePadding = DensityUtils.dip2px(getActivity(), 6);
		voteImageSize = DensityUtils.dip2px(getActivity(), 55);
		imageSize = DensityUtils.dip2px(getActivity(), 66);
		tipsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, tipsOptions);
		tipsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		tipsSpinner.setAdapter(tipsAdapter);
		tipsSpinner.setOnItemSelectedListener(new DateRangeSelectListener(this));
		loadStepDetail();
	}

	/**
	 * 重新加载步骤详细
	 */
	private void loadStepDetail() {
		PlotStepEditFormModel form = new PlotStepEditFormModel();
		form.PlotSN = plotSN;
		form.StepSN = stepSN;
		form.Stamp = RenvoViaApplication.getStamp();
		form.Token = RenvoViaApplication.getToken();
		LogUtils.i("stamp-->" + form.Stamp);
		// Set before netWork so parserJson treats the reply as a full step detail and fills the
		// fields, the images and the vote.
		requestType = 1;
		netWork(NetWorkType.GET, form);
	}

	/**
	 * Listener handed to each DatePickerDialog that showDatePicker opens.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(this);
	
	/**
	 * Rejects a date before today by comparing the year, then the month, then the day against the
	 * current calendar; today itself passes. On rejection only a toast is shown and dateText keeps
	 * its previous text. Accepted dates are written as year/MM/dd with the zero-based month raised
	 * by 1 and both parts zero-padded, so pickMonth 2 and pickDay 5 end in /03/05.
	 */
	final void updateDateText() {
		Calendar current = Calendar.getInstance(); 
		if (pickYear < current.get(Calendar.YEAR)) {
			RenvoViaApplication.showToast("请选择在今天之后");
		} else {
			if (pickYear == current.get(Calendar.YEAR) && pickMonth < current.get(Calendar.MONTH)) {
				RenvoViaApplication.showToast("请选择在今天之后");
			} else {
				if (pickYear == current.get(Calendar.YEAR) && pickMonth == current.get(Calendar.MONTH) && pickDay < current.get(Calendar.DAY_OF_MONTH)) {
					RenvoViaApplication.showToast("请选择在今天之后");
				} else {
					dateText.setText(pickYear + "/"
							+ (((pickMonth + 1) < 10) ? "0" + (pickMonth + 1) : (pickMonth + 1)) + "/"
							+ (pickDay < 10 ? "0" + pickDay : pickDay));
				}
			}
		}
	}

	/**
	 * Opens the picker at today's date; the choice goes to dateSetListener.
	 */
	public void showDatePicker() {
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(context, dateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
				.show();
	}

	/**
	 * Starts the camera app writing to planphoto/planphoto.jpg on external storage; each shot
	 * overwrites that same path, which onActivityResult reads back. Without mounted storage, or if
	 * any step throws, only a toast is shown.
	 */
	public void takePhoto() {
		/**
		 * 指定拍照后存到本地的路径和照片名
		 */
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// 定义一个Intent用来启动MediaStore的照相功能
			try {
				File photoDir = new File(Environment.getExternalStorageDirectory() + "/planphoto");
				if (!photoDir.exists()) {
					photoDir.mkdirs();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File file = new File(photoDir, "planphoto.jpg");
				Uri photoUri = Uri.fromFile(file);
				intent.putExtra("orientation", 0);

				/**
				 * 设置存储的路径和文件名
				 */
				intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				// The result returns to this fragment's onActivityResult with
				// REQUEST_TAKEPHOTO_CODE.
				startActivityForResult(intent, REQUEST_TAKEPHOTO_CODE);
			} catch (Exception e) {
				Toast.makeText(getActivity(), "没有找到储存目录", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(getActivity(), "没有储存卡", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Walks the view tree depth-first and appends the tag of each checked CheckBox plus a comma to
	 * the selectedItems buffer, so tags A and C give A,C, with a trailing comma. It never clears
	 * the buffer; submitVote strips the final comma and resets it. Tags are read with toString(),
	 * so every checked CheckBox reached needs a tag, as bindVote gives each row.
	 */
	public void collectCheckedTags(ViewGroup vg) {
		for (int i = 0; i < vg.getChildCount(); i++) {
			if (vg.getChildAt(i) instanceof ViewGroup) {
				collectCheckedTags((ViewGroup) vg.getChildAt(i));
			}
			else if (vg.getChildAt(i) instanceof CheckBox) {
				if (((CheckBox) vg.getChildAt(i)).isChecked()) {
					selectedItems.append(((CheckBox) vg.getChildAt(i)).getTag().toString() + ",");
				}
			}
		}
	}

	/**
	 * 用来标记已选择的投票项
	 */
	StringBuffer selectedItems = new StringBuffer();
	
	/**
	 * Unchecks every CheckBox in the tree except checkedBox, recursing into nested groups; a null
	 * checkedBox unchecks them all.
	 */
	public void uncheckOtherBoxes(ViewGroup vg, CheckBox checkedBox) {
		for (int i = 0; i < vg.getChildCount(); i++) {
			if (vg.getChildAt(i) instanceof ViewGroup) {
				uncheckOtherBoxes((ViewGroup) vg.getChildAt(i), checkedBox);
			}
			else if (vg.getChildAt(i) instanceof CheckBox) {
				if (vg.getChildAt(i) != checkedBox) {
					((CheckBox) vg.getChildAt(i)).setChecked(false);
				}
			}
		}
	}
	
	/**
	 * Gathers the checked item SNs and, if there are none, only shows a toast. Otherwise it drops
	 * the trailing comma (A,C, becomes A,C), clears the buffer for the next vote and sends the SNs
	 * with voteSN as requestType 2.
	 */
	private void submitVote() {
		collectCheckedTags(voteItemsContainer);
		if (StringUtils.isEmpty(selectedItems.toString())) {
			RenvoViaApplication.showToast("请选择投票选项.");
		} else {
			PlotVotePollWFormModel form = new PlotVotePollWFormModel();
			form.ItemSNs = selectedItems.toString().substring(0, selectedItems.toString().length() - 1);
			selectedItems.setLength(0);
			form.Stamp = RenvoViaApplication.getStamp();
			form.Token = RenvoViaApplication.getToken();
			form.VoteSN = voteSN;
			requestType = 2;
			netWork(NetWorkType.GET, form);
		}
	}

	/**
	 * Holds only the checkbox of the row most recently built by bindVote.
	 */
	private CheckBox voteItemCheckBox;

	/**
	 * 设置投票数据
	 */
	public void bindVote(PlotStepCreateViewModel.PlotStepEditViewModel model) {
		// Rebuilds the vote section only when the model has a vote with at least one item. Once a
		// vote exists, the add-vote label and container stop taking clicks, so onClick no longer
		// opens VoteActivity from them. The image strip and item rows are cleared before
		// refilling, because bindVote runs again on every vote reload.
		if (model != null && model.Vote != null) {
			if (model.Vote.Items.size() > 0) {
				voteLabel.setText("进行投票:");
				voteLabel.setClickable(false);
				voteContainer.setClickable(false);
				voteInfo = model.Vote;
				switch (model.Vote.VoteType) {
				case 1:
					singleChoice = true;
					break;
				case 2:
					singleChoice = false;
					break;
				default:
					singleChoice = true;
					break;
				}
				voteTitleView.setText(voteInfo.VoteTitle);
				voteImageUrls = new ArrayList<String>();
				voteImagesContainer.removeAllViews();
				// Up to four optional images are kept in Image1 to Image4 order, and empty ones
				// are skipped.
				if (!StringUtils.isEmpty(voteInfo.Image1)) {
					voteImageUrls.add(voteInfo.Image1);
				}
				if (!StringUtils.isEmpty(voteInfo.Image2)) {
					voteImageUrls.add(voteInfo.Image2);
				}
				if (!StringUtils.isEmpty(voteInfo.Image3)) {
					voteImageUrls.add(voteInfo.Image3);
				}
				if (!StringUtils.isEmpty(voteInfo.Image4)) {
					voteImageUrls.add(voteInfo.Image4);
				}
				if (voteImageUrls != null && voteImageUrls.size() > 0) {
					voteImagesContainer.setVisibility(View.VISIBLE);
					for (int i = 0; i < voteImageUrls.size(); i++) {
						ImageView imageView = new ImageView(getActivity());
						IVUtils.setPicture(imageView, voteImageUrls.get(i));
						// Padding on the left and bottom spaces the thumbnails apart.
						imageView.setPadding(imagePadding, 0, 0, imagePadding);
						imageView.setLayoutParams(new ViewGroup.LayoutParams(voteImageSize, voteImageSize));
						voteImagesContainer.addView(imageView);
					}
				}
				voteSN = voteInfo.VoteSN;
				voteLayout.setVisibility(View.VISIBLE);
				voteItemsContainer.removeAllViews();
				for (int j = 0; j < voteInfo.Items.size(); j++) {
					LinearLayout itemLayout = (LinearLayout) View.inflate(context, R.layout.item_vote, null);
					voteItemCheckBox = (CheckBox) itemLayout.findViewById(R.id.cb_vote_item);
					voteItemTitle = (TextView) itemLayout.findViewById(R.id.tv_vote_item_title);
					// This ItemSN tag is what collectCheckedTags sends when the box is checked.
					voteItemCheckBox.setTag(voteInfo.Items.get(j).ItemSN);
					TextView barView = (TextView) itemLayout.findViewById(R.id.tv_vote_item_width);
					TextView countView = (TextView) itemLayout.findViewById(R.id.tv_vote_item_title_number);

					voteItemTitle.setText(voteInfo.Items.get(j).ItemTitle);
					countView.setText(voteInfo.Items.get(j).VoteAmt + "");
					voteItemCheckBox.setOnClickListener(new CheckBoxClickListener(this));
					// The checked-change listener receives this row's count view, bar view and
					// index j.
					voteItemCheckBox.setOnCheckedChangeListener(new VoteCheckedListener(this, countView, j, barView));

					// Bar width is 1.75 dp per vote, capped at 175 dp: VoteAmt 40 gives 70 dp, and
					// 100 or more gives 175 dp.
					barView.setWidth(DensityUtils.dip2px(context, (float) (voteInfo.Items.get(j).VoteAmt * 1.75)));
					if (voteInfo.Items.get(j).VoteAmt >= 100) {
						barView.setWidth(DensityUtils.dip2px(getActivity(), 175));
					}
					voteItemsContainer.addView(itemLayout);
				}
			}
		}
	}

	/**
	 * Dispatches on requestType: 1 fills the whole form, 2 reports the vote result and 3 rebinds
	 * only the vote. An empty reply is ignored and leaves requestType unchanged.
	 */
	@Override
	public void parserJson(String json) {
		LogUtils.i("======parserJson======" + json);
		if (!StringUtils.isEmpty(json)) {
			if (requestType == 1) {
				PlotStepCreateViewModel.PlotStepEditViewModel res = ParserJsonUtils.parserJson(json, PlotStepCreateViewModel.PlotStepEditViewModel.class, context);
				if (res != null) {
					if (res.Step != null) {
						this.stepInfo = res.Step;
						titleEdit.setText(stepInfo.StepTitle);
						// Shows EndTime without its last eight characters, the length of a time
						// written hh:mm:ss.
						dateText.setText(stepInfo.EndTime.subSequence(0,stepInfo.EndTime.length() - 8));
						titleEdit.setText(stepInfo.StepTitle);
						// Maps the reminder value to a spinner index: 1 to 1, 3 to 2, 7 to 3, 30
						// to 4, and anything else to the placeholder at 0.
						switch (stepInfo.TipsType) {
						case 1:
							tipsSpinner.setSelection(1);
							break;
						case 3:
							tipsSpinner.setSelection(2);
							break;
						case 7:
							tipsSpinner.setSelection(3);
							break;
						case 30:
							tipsSpinner.setSelection(4);
							break;
						default:
							tipsSpinner.setSelection(0);
							break;
						}
						// An empty note leaves the field's current text in place.
						if (!StringUtils.isEmpty(stepInfo.Note)) {
							noteEdit.setText(stepInfo.Note);
						}
					}
					if (res.Images != null && res.Images.size() > 0) {
						List<PlotStepCreateViewModel.PlotImageListPartModel> images = res.Images;
						// One shared list is given to every click listener, so each listener sees
						// all ImageSNs and finds its own by its index.
						final ArrayList<String> imageSNs = new ArrayList<String>();
						// Thumbnails are appended to imageContainer, and each listener gets its
						// index i into imageSNs.
						for (int i = 0; i < images.size(); i++) {
							ImageView imageView = new ImageView(getActivity());
							IVUtils.setPicture(imageView, images.get(i).ImageUrl);
							imageView.setPadding(0, 0, imagePadding, imagePadding);
							imageView.setLayoutParams(new ViewGroup.LayoutParams(imageSize, imageSize));
							imageContainer.addView(imageView);
							imageSNs.add(images.get(i).ImageSN);
							imageView.setOnClickListener(new ImageClickListener(this, i, imageSNs));
						}
					}
					// A vote with no items is not bound, so the add-vote entry stays active.
					if (res.Vote != null) {
						if (res.Vote.Items.size() > 0) {
							bindVote(res);
						}
					}
				}
			} else if (requestType == 2) {
				final JsonMsg msg = ParserJsonUtils.parserJson(json);
				if (msg != null) {
					// On OK the vote counts are fetched again; any other code shows the server's
					// message.
					if (msg.Code.equals("OK")) {
						RenvoViaApplication.showToast("投票成功.");
						reloadVoteData(); // 重新加载投票数据
					} else {
						RenvoViaApplication.showToast(msg.Message);
					}
				}
			} else if (requestType == 3) {
				PlotStepCreateViewModel.PlotStepEditViewModel res = ParserJsonUtils.parserJson(json, PlotStepCreateViewModel.PlotStepEditViewModel.class, context);
				if (res != null) {
					if (res.Vote != null) {
						if (res.Vote.Items.size() > 0) {
							bindVote(res);
						}
					}
				}
				// Set back to 1 after the vote rebind, so a later reply not preceded by a new
				// request is read as step detail.
				requestType = 1;
			}
		}
	}

	/**
	 * 重新加载投票数据
	 */
	private void reloadVoteData() {
		// Sends the same step query as loadStepDetail but with requestType 3, so parserJson
		// rebinds only the vote. It runs after a successful vote and on every onResume, so coming
		// back from VoteActivity refetches the vote.
		PlotStepEditFormModel form = new PlotStepEditFormModel();
		form.PlotSN = plotSN;
		form.StepSN = stepSN;
		form.Stamp = RenvoViaApplication.getStamp();
		form.Token = RenvoViaApplication.getToken();
		requestType = 3;
		netWork(NetWorkType.GET, form);
	}
	
	@Override
	public void onClick(View v) {
		// The add-vote label and its container both open VoteActivity for this step and plot.
		switch (v.getId()) {
		case R.id.tv_choose_end_date:
			showDatePicker();
			break;
		case R.id.tv_add_vote:
		case R.id.ll_vote_container:
			Intent intent = new Intent(getActivity(), VoteActivity.class);
			intent.putExtra("stepSN", stepSN);
			intent.putExtra("plotSN", plotSN);
			startActivity(intent);
			break;
		case R.id.btn_begin_vote:
			submitVote();
			break;
		}
	}
	
	/**
	 * With pending photos, it names one cache file per photo, planpic1.jpg to planpicN.jpg, under
	 * keys ImageUrl1 to ImageUrlN (three photos give three entries), and uploads them with the
	 * step form to a PlanUploadResultListener. It only names these files and does not write them.
	 * With no photos it closes the host activity.
	 */
	public void uploadImages() {
		if (Bimp.tempSelectBitmap.size() > 0) {
			PlotImageCreateWFormModel form = new PlotImageCreateWFormModel();
			form.PlotSN = plotSN;
			form.Stamp = RenvoViaApplication.getStamp();
			form.StepSN = stepSN;
			form.Token = RenvoViaApplication.getToken();
			for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
				uploadParams.put("ImageUrl" + (i + 1), getActivity().getCacheDir().getAbsolutePath() + "/planpic" + (i + 1)
						+ ".jpg");
			}

			Map<String, String> map = JavaBeanToMap.paramToMap(form);
			try {
				UpLoadUtils.upload(form.getKey(), map, uploadParams, new PlanUploadResultListener(this));
			} catch (Exception e) {
				// An upload that throws only shows a toast asking to upload again.
				RenvoViaApplication.showToast("上传图片失败，请重新上传");
			}
		} else {
			if (getActivity() != null) {
				getActivity().finish();
			}
		}
	}
	
	/**
	 * 提交步骤
	 */
	public void submitStep() {
		// Uses the same edit rule as applyEditableState. When editing is allowed and the title is
		// not blank, it sends the edited fields with an empty ImageUrl; when editing is not
		// allowed it goes straight to uploadImages.
		if (stepStatus != 3 && stepStatus != 2 && (canEdit || planRole == 4)) {
			PlotStepEditWFormModel form = new PlotStepEditWFormModel();
			if (StringUtils.isEmpty(titleEdit.getText().toString().trim())) {
				RenvoViaApplication.showToast("事项不能为空.");
			} else {
				// The step ends at the last second of the chosen day.
				form.EndTime = dateText.getText().toString().trim() + " 23:59:59";
				form.ImageUrl = "";
				form.Note = noteEdit.getText().toString().trim();
				form.PlotSN = plotSN;
				form.Stamp = RenvoViaApplication.getStamp();
				form.StepSN = stepSN;
				form.StepTitle = titleEdit.getText().toString().trim();
				form.TipsType = tipsType;
				form.Token = RenvoViaApplication.getToken();
				Map<String, String> map = JavaBeanToMap.paramToMap(form);
				UpLoadUtils.upload(form.getKey(), map, null, new EditUploadResultListener(this));
			}
		} else {
			uploadImages();
		}
	}
	
	/**
	 * The shot is scaled by revitionImageSize, saved again under a name taken from the current
	 * time in milliseconds, and added to the static Bimp.tempSelectBitmap list; failures are only
	 * printed.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_TAKEPHOTO_CODE: // 照相机程序返回
			// At most 8 photos are kept. The path must match the one given as EXTRA_OUTPUT in
			// takePhoto.
			if (Bimp.tempSelectBitmap.size() < 8 && resultCode == Activity.RESULT_OK) {
				try {
					Bitmap bm = Bimp.revitionImageSize(Environment.getExternalStorageDirectory() + "/planphoto/planphoto.jpg");
					FileUtils.saveBitmap(bm, "" + System.currentTimeMillis());
					ImageItem photo = new ImageItem();
					photo.setBitmap(bm);
					Bimp.tempSelectBitmap.add(photo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;

		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Paired with StatService.onResume in onResume for page tracking.
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		// Refreshes the photo grid and refetches the vote each time the fragment resumes.
		imageAdapter.refresh();
		reloadVoteData();
		super.onResume();
		StatService.onResume(this);
	}
	
	@Override
	public void onDestroy() {
		// The list is static and outlives this fragment, so it is emptied here and picks do not
		// stay in it after the fragment is destroyed.
		Bimp.tempSelectBitmap.clear();// 释放静态变量Bitmap
		super.onDestroy();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	}
