/*
 * Lets the user manage one package's pictures, identified by the "id" intent extra: it loads the
 * package's current pictures and cover, lets the user add photos or pick a new cover, and uploads
 * the changes. initView calls loadImgList, and parserJson sends each server reply to a handler
 * chosen by requestType; onImgModelLoaded then builds the grid adapter and popup and enables the
 * add controls. New photos are kept in the shared static list Bimp.tempSelectBitmap. The 完成 button
 * checks the input and calls submitImages, which uploads one picture per request; onUploadResult
 * calls it again until the list is empty. Replies are routed by requestType alone, so only one
 * request can be handled correctly at a time.
 */
package com.renvovia.solor.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvovia.solor.RenvoViaApplication;
import com.renvovia.solor.R;
import com.renvovia.solor.adapter.ImageGridAdapter;
import com.renvovia.solor.base.BaseActivity;
import com.renvovia.solor.base.NetWorkType;
import com.renvovia.solor.formmodel.DeleteImgFormModel;
import com.renvovia.solor.formmodel.HomeImageFormModel;
import com.renvovia.solor.formmodel.StandardPackageImgListFormModel;
import com.renvovia.solor.http.JsonMsg;
import com.renvovia.solor.tool.CommonUtil;
import com.renvovia.solor.tool.ConstantNum;
import com.renvovia.solor.tool.IVUtils;
import com.renvovia.solor.tool.JavaBeanToMap;
import com.renvovia.solor.tool.LogUtils;
import com.renvovia.solor.tool.ParserJsonUtils;
import com.renvovia.solor.tool.PhoneUtils;
import com.renvovia.solor.tool.Pricture;
import com.renvovia.solor.tool.StringUtils;
import com.renvovia.solor.viewmodel.GetImgViewModel;
import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;
import com.king.photo.util.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 套餐图片管理
 */
public class PictureManagerActivity extends BaseActivity {

  
    private ImageButton backButton;
    private TextView titleView;
    Button completeButton;
    View rootView;
    /**
     * Stays null until onImgModelLoaded calls initPopup; the add-picture layout that opens it is
     * disabled until then.
     */
    PopupWindow popupWindow = null;  
    private String setmealId;
    private LinearLayout popupLayout;
    private LinearLayout addPictureLayout;
    private LinearLayout addButtonLayout;
    private GridView gridView;
    ImageGridAdapter imageAdapter;
    /**
     * 当前请求类型：0 加载图片，1 上传图片，2 删除图片
     */
    private int requestType = 0;
    
    private ImageView homeImage;
    
    GetImgViewModel imgModel;
    
    /**
     * Path of the new cover to upload: the cached copy HomeImg.jpg, "" when copying failed, and
     * null once it has been uploaded.
     */
    private String homeImgPath;
    /**
     * 已请求删除的图片索引
     */
    private List<Integer> deletedIndexes;
    
    /**
     * The single index that onDeleteImgResult removes from imgModel when the server confirms; a
     * second delete before the reply overwrites it.
     */
    private int pendingDeleteIndex;
    
    /**
     * Set after a picture upload succeeds and returned to the caller as the "isPicture" result
     * extra.
     */
    private boolean pictureChanged;
    
    /**
     * Set after the cover upload succeeds and returned to the caller as the "isHomeImg" result
     * extra.
     */
    private boolean homeImgChanged;

    @Override
    public void initView() {
        
        rootView = getLayoutInflater().inflate(R.layout.activity_selectimg, null);
        setContentView(rootView);
        titleView = (TextView) findViewById(R.id.top_text);
        homeImage = (ImageView)findViewById(R.id.home_img_view);
        titleView.setText("图片管理");
        backButton = (ImageButton) findViewById(R.id.top_btn_left);
        backButton.setOnClickListener(this);
        completeButton = (Button) findViewById(R.id.top_btn_right);
        completeButton.setText("完成");
        completeButton.setVisibility(View.VISIBLE);
        completeButton.setOnClickListener(this);
        addPictureLayout = (LinearLayout) findViewById(R.id.add_picture_layout);
        addButtonLayout = (LinearLayout) findViewById(R.id.add_button_layout);
        addButtonLayout.setOnClickListener(this);
        addPictureLayout.setOnClickListener(this);
        addPictureLayout.setVisibility(View.GONE);
        gridView = (GridView) findViewById(R.id.noScrollgridview);
        gridView.setVisibility(View.VISIBLE);
        // Until the list arrives, the grid is hidden and only the empty add-picture layout shows.
        showGrid(false);
        setmealId = getIntent().getStringExtra("id");
        loadImgList();//显示套餐图片
    }

 
    /**
     * 图片加载
     */
    private void loadImgList(){
        // Both add controls stay disabled until onImgModelLoaded re-enables them, because the
        // popup and adapter they rely on are created there.
        addPictureLayout.setEnabled(false);
        addButtonLayout.setEnabled(false);
        StandardPackageImgListFormModel form = new StandardPackageImgListFormModel();
        form.id = setmealId;
        form.Stamp = RenvoViaApplication.getTimeStamp();
        form.Token = RenvoViaApplication.getToken();
        requestType = 0;
        netWork(NetWorkType.POST, form);
    }
    
    /**
     * 显示图片
     * @param isShow 是否显示图片列表
     */
    private void showGrid(boolean isShow){
        // The grid and the empty add-picture layout are shown one at a time: true shows the grid,
        // false shows the add layout.
        if (isShow) {
            gridView.setVisibility(View.VISIBLE);
            addPictureLayout.setVisibility(View.GONE);
        }else {
            addPictureLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
    }
    
    private void initPopup(){
        // 自定义的单击事件
        popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindow,null);
        popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that setOutsideTouchable can dismiss the popup when the
        // user touches outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); // window背景
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button cameraButton = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button photoButton = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button cancelButton = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        // Each of the four listeners is built with a reference to this activity.
        parent.setOnClickListener(new PopupParentClickListener(this));
        cameraButton.setOnClickListener(new TakePhotoClickListener(this));
        photoButton.setOnClickListener(new PickPhotoClickListener(this));
        cancelButton.setOnClickListener(new PopupCancelClickListener(this));
    }
    
    /**
     * The camera writes the photo to one fixed file on external storage; onActivityResult moves
     * each shot to a file of its own before the next capture.
     */
    public void takePhoto() {
        // Runs only when external storage is mounted; the casephoto directory is created if it is
        // missing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
		        try {
		            File fileDir = new File(Environment.getExternalStorageDirectory() + "/casephoto");
		            if (!fileDir.exists()) {
		                fileDir.mkdirs();
		            }
		            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		            Uri uri = Uri.fromFile(new File(fileDir, "casephoto.jpg"));
		            intent.putExtra("orientation", 0);
		            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		            // The camera's result comes back to onActivityResult under this request code.
		            startActivityForResult(intent, ConstantNum.TAKE_PICTURE);
		        } catch (Exception e) {
		        	RenvoViaApplication.showToast("没有找到储存目录");
		        }
        }else {
        	RenvoViaApplication.showToast("没有储存卡");
		}
    }
    
    @Override
    @SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TAKE_PICTURE handles camera shots from takePhoto; 1010 and 1011 handle the cover image
        // picked in pickImage.
        switch (requestCode) {
        case ConstantNum.TAKE_PICTURE:  
            if(resultCode == RESULT_OK)  
            {  
                // At most 8 photos are kept pending. When 8 are already queued, the new shot is
                // not added and stays in casephoto.jpg until the next capture replaces it.
                if(Bimp.tempSelectBitmap.size() < 8 && resultCode == RESULT_OK){   
                    try {  
                          // The shot (the file passed as EXTRA_OUTPUT in takePhoto) gets a name of its own,
                          // so the next capture does not overwrite it.
                          File img = new File(Environment.getExternalStorageDirectory()+"/casephoto", "casephoto"+UUID.randomUUID()+".jpg");
                          new File(Environment.getExternalStorageDirectory()+"/casephoto"+"/casephoto.jpg").renameTo(img);
                          ImageItem takePhoto = new ImageItem();   
                          takePhoto.setImagePath(img.getPath());   
                          // The renamed file joins the shared pending list that submitImages
                          // uploads.
                          Bimp.tempSelectBitmap.add(takePhoto);  
                    } catch (Exception e) {  
                    	e.printStackTrace();  
                    }              
        		}        
            }
            break;
		case 1010:
		case 1011:
            // When the picker returns no data, the cover stays unchanged.
            if (data != null) {
                //从系统相册选取照片后得回到的ImagePath  
                Uri selectedImage = data.getData();  
  
                String picPath =null;
                // Document URIs on this brand are resolved through Pricture; other URIs are read
                // from the file path column (DATA) of a content query, if it has a row.
                if (DocumentsContract.isDocumentUri(context, selectedImage) && PhoneUtils.getPhoneBrand().equals("HUAWEI")) {
					picPath=Pricture.getPath(context, selectedImage);
				}else {
					//去相册中获取图片保存路径  
					Cursor cursor = getContentResolver().query(selectedImage, new String[] { MediaStore.Images.Media.DATA }, null, null, null);  
					// A null cursor or a cursor with no rows leaves picPath null, which makes the
					// copy below fail and clears the cover.
					if (cursor != null) {
						//去获得图片的路径  
						if (cursor.moveToFirst()) picPath = cursor.getString(0);  
						cursor.close();  
					}
				}
                this.homeImgPath = picPath;
                try {
                    // The picked image is shown as a thumbnail and rewritten as HomeImg.jpg in the
                    // cache, and that copy is what gets uploaded. Any exception here, such as one
                    // caused by a null path, sets homeImgPath to "", so the cover counts as not
                    // chosen.
                    IVUtils.setPictureSmall(homeImage, picPath);
                    FileUtils.bitMap2File(ImageItem.getBitmap(picPath), getCacheDir().getAbsolutePath(), "/HomeImg.jpg");
                    this.homeImgPath = getCacheDir().getAbsolutePath() + "/HomeImg.jpg";
                } catch (Exception e) {
                    this.homeImgPath = "";
                }
                
            }
			break;

		default:
			break;
		}
        
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.add_button_layout:
        // Tapping the cover image opens the same picker as the add button.
        case R.id.home_img_view:
        	pickImage();
        	break;
        case R.id.top_btn_left:
            // Leaving discards all pending photos, because the list is static and would otherwise
            // remain for the next screen.
            Bimp.tempSelectBitmap.clear();//清空图片
            break;
        case R.id.top_btn_right:
            if (this.imgModel != null) {
            	// A cover must exist, either newly picked or already on the server (shomeImg).
            	// Without a loaded model, only a newly picked cover counts.
            	if (StringUtils.isEmpty(homeImgPath) && StringUtils.isEmpty(this.imgModel.shomeImg)) {
                	RenvoViaApplication.showToast("请选择套餐封面");
                    return;
				}
			}else if(StringUtils.isEmpty(homeImgPath)){
            	RenvoViaApplication.showToast("请选择套餐封面");
                return;
            }
            
            if(this.imgModel != null){
                // At least one picture must exist, either already on the server or pending.
                if ((this.imgModel.standardPackageImg == null || this.imgModel.standardPackageImg.size() == 0) && Bimp.tempSelectBitmap.size() == 0) {
                    RenvoViaApplication.showToast("请选择套餐图片");
                    return;
				}
            }else if(Bimp.tempSelectBitmap.size() == 0){
            	RenvoViaApplication.showToast("请选择套餐图片");
                return;
            }
            
            // Stays disabled for the whole upload chain; onUploadResult enables it again only on
            // failure.
            completeButton.setEnabled(false);
            CommonUtil.showLoadDialog(context, pd, "提示", "正在上传，请稍后...");
            submitImages();
        	break;
        case R.id.add_picture_layout:
            // The popup is only reachable after loading, because this layout is enabled in
            // onImgModelLoaded, where initPopup runs.
            popupWindow.setAnimationStyle(R.style.AnimationPreview);
            popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        	break;
        default:
            break;
        }
        super.onClick(v);
    }

    @Override
    protected void onRestart() {
        
        	// After another screen, the grid is shown if there are pending photos or server
        	// pictures; otherwise the empty add layout is shown.
        	showGrid(Bimp.tempSelectBitmap.size() > 0 || (this.imgModel != null &&
                    this.imgModel.standardPackageImg != null &&
                    this.imgModel.standardPackageImg.size() > 0));
        // The adapter is created in onImgModelLoaded, so there is none before the first list arrives.
        if (imageAdapter != null) {
            imageAdapter.refresh();
        }
        
        super.onRestart();
    }

    private void onImgModelLoaded(String json){
    	 // imgModel is null when parsing fails; the adapter is still built with a null list so the
    	 // add controls work.
    	 imgModel = ParserJsonUtils.parserJson(json, GetImgViewModel.class, context);
        if (imgModel != null && !StringUtils.isEmpty(imgModel.shomeImg)) {
        	IVUtils.setPicture(homeImage, imgModel.shomeImg);
		}
        
        if (imgModel != null && imgModel.standardPackageImg!=null && imgModel.standardPackageImg.size()>0){
            imageAdapter = new ImageGridAdapter(this,imgModel.standardPackageImg);
        }else {
            imageAdapter = new ImageGridAdapter(this,null);
        }
        
        showGrid(imgModel != null &&
                 imgModel.standardPackageImg != null &&
                 imgModel.standardPackageImg.size() > 0);
        imageAdapter.refresh();
        gridView.setAdapter(imageAdapter);
        // The popup is created only here, which is why the add controls are disabled until this
        // point.
        initPopup();
        gridView.setOnItemClickListener(new ImageItemClickListener(this));
        addPictureLayout.setEnabled(true);
        addButtonLayout.setEnabled(true);
    }
    
    /**
     * 提交图片
     */
    private void submitImages(){
    	// With no pending pictures and no new cover, nothing is uploaded and the screen closes.
    	// For example, pressing 完成 when the server already holds both a cover and pictures closes
    	// without a request.
    	if (!(Bimp.tempSelectBitmap.size() == 0 && StringUtils.isEmpty(homeImgPath))) {
		}else {
			onBackPressed();
			return;
		}
    	if (imgModel != null) {
            if (imgModel.standardPackageImg != null) {
                // Server and pending pictures together are capped at 20. Example: with 18 on the
                // server and 5 pending, remain is 2, and index 2 is removed three times, so the
                // first two pending photos are kept.
                if (imgModel.standardPackageImg.size()+Bimp.tempSelectBitmap.size() > 20) {
                    int remain = 20 - imgModel.standardPackageImg.size();
                    while (Bimp.tempSelectBitmap.size() != remain) {
                        Bimp.tempSelectBitmap.remove(remain);
                    }
                }
            }
		}
        
        HomeImageFormModel form = new HomeImageFormModel();
        form.id = setmealId;
        form.Stamp = RenvoViaApplication.getTimeStamp();
        form.Token = RenvoViaApplication.getToken();
        form.HomeImg = "";
        if (Bimp.tempSelectBitmap.size() > 0) {
            // Only the first pending picture is sent; onUploadResult removes it and calls this
            // method again for the next one.
            form.ImageUrl1 = Bimp.tempSelectBitmap.get(0).getImagePath();
        }
        // The form becomes text parameters and file parameters; the cover path is added to the
        // file map under HomeImg only while one is set.
        Map paramMap = JavaBeanToMap.paramToMap(form);
        Map fileMap = JavaBeanToMap.urlToMap(form);
        if (!StringUtils.isEmpty(homeImgPath)) {
        	fileMap.put("HomeImg", homeImgPath);
		}
        
        requestType = 1;
        // Grid clicks, such as deletes, are blocked while uploads run, because both share
        // requestType. Blocked before the upload, as a failure without network comes back at once.
        imageAdapter.clickable=false;
        upload(form.getKey(), paramMap, fileMap);
    }
    
    
   

    @Override
    public void parserJson(String json) {
        LogUtils.i("========json=======" + json);
        // A failed upload (null) goes on to onUploadResult too, which shows it and enables 完成 again.
        if (json != null || requestType == 1) {
            switch (requestType) {
            case 0://加载图片
            	onImgModelLoaded(json);
                break;
            case 1://上传图片
            	onUploadResult(json);
                break;
            case 2://删除图片
                onDeleteImgResult(json);
                break;
            default:
                break;
            }
        }
    }
    
    /**
     * 当上传结果返回时
     * @param json 服务器返回的数据
     */
    private void onUploadResult(String json) {
		// On success, the uploaded picture is removed from the front of the list and the cover is
		// cleared, so only the first request carries the cover. Example: 3 pending pictures plus a
		// cover make 3 requests, and the cover goes with the first one. When the list is empty,
		// the screen returns RESULT_OK with both change flags.
		JsonMsg msg = ParserJsonUtils.parserJson(json);
		if (msg != null && "OK".equalsIgnoreCase(msg.Code)) {
			if (Bimp.tempSelectBitmap.size() > 0) {
				Bimp.tempSelectBitmap.remove(0);
				new File(getCacheDir().getAbsolutePath() + "/setmeal.jpg")
						.delete();
				this.pictureChanged = true;
			}
			imageAdapter.refresh();
			if (!StringUtils.isEmpty(homeImgPath)) {
				new File(getCacheDir().getAbsolutePath() + "/HomeImg.jpg")
						.delete();
				homeImgChanged = true;
				homeImgPath = null;
			}
			if (Bimp.tempSelectBitmap.size() > 0) {
				submitImages();
			} else {
				CommonUtil.dismissLoadDialog(pd);
				Intent intent = new Intent();
				intent.putExtra("isHomeImg", homeImgChanged);
				intent.putExtra("isPicture", pictureChanged);
				setResult(RESULT_OK, intent);
				finish();// 上传成功后，父页面刷新图片
			}
		} else {
			CommonUtil.dismissLoadDialog(pd);
			RenvoViaApplication.showToast("上传失败,请从新上传");
			// On failure the pending list is left as it is, so pressing 完成 again resumes from the
			// first picture not yet sent.
			completeButton.setEnabled(true);
            imageAdapter.clickable=true;
		}
    }
    
    /**
     * 删除图片
     * @param index 图片索引
     */
    public void deleteImage(int index){
        // An index outside the server list is ignored. Otherwise, a delete request is sent with
        // that one picture's id, and the index is kept until the reply.
        if (this.imgModel != null &&
                this.imgModel.getStandardPackageImg() != null &&
                this.imgModel.getStandardPackageImg().size() > index) {
            this.pendingDeleteIndex = index;
            if (this.deletedIndexes == null) {
                this.deletedIndexes = new ArrayList<Integer>();
            }
            this.deletedIndexes.add(index);
            List<String> idList = new ArrayList<String>();
            idList.add(this.imgModel.getStandardPackageImg().
                     get(index).id);
            DeleteImgFormModel form = new DeleteImgFormModel();
            form.Stamp = RenvoViaApplication.getTimeStamp();
            form.Token = RenvoViaApplication.getToken();
            form.ID = idList;
            requestType = 2;
            netWork(NetWorkType.POST, form);
        }
    }
    
    @SuppressLint("InlinedApi")
    private void pickImage(){
    	 Intent intent = null;
         // On this brand the document picker is used; onActivityResult resolves its document URIs
         // through Pricture.
         if (PhoneUtils.getPhoneBrand().equals("HUAWEI")) {
				intent=new Intent(Intent.ACTION_OPEN_DOCUMENT);
			}else {
				intent =new Intent(Intent.ACTION_GET_CONTENT);
			}
         intent.addCategory(Intent.CATEGORY_OPENABLE);
         intent.setType("image/jpeg");
         
         // 判断手机版本号是不是4.4或者以上版本，如果是则使用新的intent方法处理图片
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4及以上操作
				// Both request codes are handled the same way in onActivityResult.
				startActivityForResult(intent, 1010);
             } else {
                 startActivityForResult(intent, 1011);
             }
    }
    
    /**
     * 删除图片完成
     * @param json 服务器返回的数据
     */
    private void onDeleteImgResult(String json) {
    	JsonMsg msg = ParserJsonUtils.parserJson(json);
        if (msg != null && "OK".equalsIgnoreCase(msg.Code)) {
            // The int argument removes by position, using the index saved in deleteImage.
            this.imgModel.standardPackageImg.remove(this.pendingDeleteIndex);
            imageAdapter.notifyDataSetChanged();
            imageAdapter.clickable=true;
        }
    }
   
    
   
}
