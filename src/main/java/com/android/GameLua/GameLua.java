/*
 * Hosts the Cocos2d-x game activity and gives native game code static entry points for device
 * info, copying assets to external storage, HTTP downloads, folder size and deletion, opening
 * links, WX timeline sharing and two payment paths. Many entry points only store their arguments
 * in static fields and post a message code to `handler` or `mHandler`. That handler later reads
 * the fields back on its own looper, so the fields must not change between posting and handling.
 * onCreate fills the static `context`, `instance` and `my_Activity` references and initializes the
 * share and pay SDKs, so every helper that uses them needs onCreate to have run first.
 */
package com.android.GameLua;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.diyibo.platform.Platform;
import com.iapppay.mpay.ifmgr.IPayResultCallback;
import com.iapppay.mpay.ifmgr.SDKApi;
import com.iapppay.mpay.tools.PayRequest;
import com.kuniu.integration.sdk.JniAssistant;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.cocos2dx.lib.Cocos2dxActivity;

public class GameLua extends Cocos2dxActivity {
	static {
		// Runs once when the class loads, so the native "game" library is bound before any native
		// call from this activity.
		System.loadLibrary("game");
	}

	/**
	 * These three references are assigned only in onCreate; static helpers dereference them, so
	 * they throw NullPointerException if called earlier.
	 */
	static Context context;
	static GameLua instance;
	static Activity my_Activity;
	public static Bundle shareData;
	
	/**
	 * Full path of the file saveDownload is writing, overwritten by each download.
	 */
	private static String savePath;
	static int nums;
	/**
	 * Cumulative byte count of the running download, written by saveDownload through Set_Schedule
	 * and read through Get_Schedule.
	 */
	private static int sche_num; 
	public static boolean is_copy_over = false;
	public static int cur = 0;
	public static int max = 0;
	/**
	 * Filled by CopyAssets when it meets the version.lua entry: the relative asset path and the
	 * same path under the target dir.
	 */
	public static String version_path = "";
	public static String version_path_sd = "";

	/**
	 * Returns the activity stored by onCreate, or null before the first onCreate.
	 */
	public static Cocos2dxActivity getCocos2dxActivity()
    {
    	return instance;
    }
	
	static View view;
	/**
	 * super.onCreate must run first; the static references are then set before the service start
	 * and SDK setup that rely on this activity.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		Log.d("GameLua", "================================= onCreate =============================");
		super.onCreate(savedInstanceState);
		context=this;
		instance = this;
		my_Activity = this;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Starting an already running service only delivers another start command, so each
		// onCreate can call this.
		Intent intent = new Intent(this, MessageService.class); 
	  startService(intent); 
	  
	  // The same weixinAppID is used to create and register the API object that handler code 888
	  // later sends share requests through.
	  api = WXAPIFactory.createWXAPI(GameLua.this, weixinAppID, true);
	  api.registerApp(weixinAppID);
	  SDKApi.init(this, 1,appid);
	  SDKApi.preGettingData(this,appid);
	}
	
	/**
	 * The flag is handled by `handler`: 1 opens `url`, 10 starts the pay flow with the show_*
	 * fields, 999 shows the exit-only no-SD-card dialog, and unknown codes do nothing.
	 */
	public static void showTip(int flag)
	{
		  handler.sendEmptyMessage(flag);
		  return;
	}
	/**
	 * desc is expected as "description@title@pageUrl"; handler code 888 splits it on '@' and uses
	 * the first three parts.
	 */
	public static void share(String desc)
	{
		Message msg = handler.obtainMessage(888);
		Bundle data = new Bundle();
		data.putString("desc", desc);
		msg.setData(data);
		handler.sendMessage(msg);
	}
	public static String getInfo()
	{
		 DisplayMetrics dm = new DisplayMetrics();  
         instance.getWindowManager().getDefaultDisplay().getMetrics(dm);  
         ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWork = cm.getActiveNetworkInfo();
        TelephonyManager tm = (TelephonyManager)(instance.getSystemService(Context.TELEPHONY_SERVICE)); 
		 String phoneInfo="display="+dm.widthPixels+"x"+dm.heightPixels+"@@";
		 phoneInfo+="version="+Build.VERSION.RELEASE+"@@";
		 phoneInfo+="device="+Build.DEVICE+"@@";
		 // Reports "no_network" both when there is no active network and when the active one is
		 // not connected; otherwise it reports the type name.
		 if ((netWork == null)||(!netWork.isConnected()))
		{
		 phoneInfo+="netWork="+"no_network"+"@@";
		}
		else
		{
		 phoneInfo+="netWork="+cm.getActiveNetworkInfo().getTypeName()+"@@";
		}
		phoneInfo+="netWorkName="+tm.getNetworkOperatorName()+"@@";		
		phoneInfo+="netWorkType="+tm.getNetworkType()+"@@";
		phoneInfo+="mac="+get_mac()+"@@";		
		phoneInfo+="memory="+getTotalMem()/1024+"@@";	
		phoneInfo+="udid="+getDeviceId(instance)+"@@";	

		return phoneInfo; 
	}
	
	/**
	 * Returns the empty string when there is no WifiManager or no connection info; otherwise it
	 * returns whatever getMacAddress gives.
	 */
	public static String get_mac()
	{	
		String macAddress = "";
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = (null == wifiMgr ? null : wifiMgr.getConnectionInfo());
        if (null != info) {
        macAddress = info.getMacAddress();
        }
        return macAddress;
	}
	
	public static String get_msi()
	{
		 TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
		 // Puts "msi=<deviceId>@@" in front of the full getInfo string.
		 String str = "msi="+tm.getDeviceId()+"@@"+getInfo();
		 return str;
	}
	
	/**
	 * Reads only the first line of /proc/meminfo, expected as "MemTotal:   1843204 kB", and
	 * returns the number in kB.
	 */
	public static long getTotalMem()
    {
         String path ="/proc/meminfo";
          long mTotal = 0;
           String content = null;
           BufferedReader br = null;
          try
           {
               br = new BufferedReader(new FileReader(path), 8);
               String line ;
               if ((line = br.readLine()) != null)
                   content = line;
      
       } catch (FileNotFoundException e)
           {
               e.printStackTrace();
           } catch (IOException e)
           {
               e.printStackTrace();
           } finally
           {
               if (br != null)
               {
                   try
                   {
                       br.close();
                   } catch (IOException e)
                   {
                       e.printStackTrace();
                   }
               }
           }
          // Takes the text between the first ':' and the first 'k'. This works because "MemTotal"
          // has no lowercase 'k', so "MemTotal:   1843204 kB" yields "1843204" after trim.
          int begin = content.indexOf(':');
           int end = content.indexOf('k');
          mTotal = Integer.parseInt(content.substring(begin +1 , end).trim());
           return mTotal;
    }
	
	
	/**
	 * Sends a POST with commons-httpclient and streams the response body to DB_PATH+sd_path+name
	 * on the calling thread. Errors are only printed, and the connection is always released in
	 * finally.
	 */
	public static void loadhttp(String url,String sd_path,String name)
	{
		 System.out.println(url);
		   HttpClient client = new HttpClient();
		   HttpMethod method=new PostMethod(url);
		 try {
		  client.executeMethod(method);
		  InputStream is = method.getResponseBodyAsStream();
		  saveDownload(is,sd_path,name);
		       } catch (HttpException e) {
		  e.printStackTrace();
		       } catch (IOException e) {
		  e.printStackTrace();
		 } finally {
		 method.releaseConnection();
		 }
		
	}
	/**
	 * Evaluated once at class load. Paths are joined by plain concatenation, so a save_path passed
	 * below must end with '/'.
	 */
	public  static final String  DB_PATH =  android.os.Environment.getExternalStorageDirectory().getAbsolutePath()+"/kuniudhsh_tgxy/";
	
	/**
	 * For example, save_path "res/" and load_name "a.zip" write ".../kuniudhsh_tgxy/res/a.zip".
	 * The directory string drops the last character, giving ".../kuniudhsh_tgxy/res".
	 */
	private static void saveDownload(InputStream src,String save_path,String load_name) {
		  
		int passedlen=0;
		savePath = DB_PATH+save_path+load_name; 
		String dir =DB_PATH+save_path; 
		dir = dir.substring(0, dir.length()-1);
		 File file = new File(dir);
		  
		 if (!file.exists()){
			  
		  try {
			   file.mkdirs();
			   file.createNewFile();
			  } catch (IOException e) {
			   e.printStackTrace();
			  }
		 }
		  FileOutputStream fos = null;
		    // If the target cannot be opened, the download-failed dialog (type 3) is shown and
		    // nothing is read.
		    try {
		    fos = new FileOutputStream(new File(savePath));
		   } catch (FileNotFoundException ex) {
		    System.out.println(ex.toString());
		    showDialogs(3);
		    return;
		   }
		   
		   byte[] b = new byte[1024];
		   int nread = 0;
		   try {
		    // Copies in 1024-byte chunks until read returns -1. A null stream ends the loop at
		    // once and leaves an empty file.
		    while (true) {
		     if (src != null) {
		      nread = src.read(b);
		     }
		     if (src == null || nread == -1) {
		      break;
		     }
		    passedlen += nread;
		    // The running total is published before the chunk is written, so a poll through
		    // Get_Schedule may be one chunk ahead of the file on disk.
		    Set_Schedule(passedlen);
		     // 写入到本地文件
		     fos.write(b, 0, nread);
		   
		    }
		   } catch (IOException e) {
			   // A read or write error shows dialog type 3, but the code still goes on to close
			   // both streams.
			   showDialogs(3);
		   }
		   try {
		    fos.close();
		    if (src != null) src.close();
		   } catch (IOException e) {
			   showDialogs(3);
		   }
		}
	
	/**
	 * Written only through set_copy and read through get_copy; nothing in this class changes it on
	 * its own.
	 */
	public static int copy_over=0;
	public static boolean is_push = false;
	/**
	 * With external storage mounted, it hands both paths to a new CopyThread and starts it;
	 * otherwise it shows the no-SD-card dialog (type 2).
	 */
	public static void copy(String assetDir,String dir)
	{
		if(ExistSDCard())
		{
			CopyThread thread = new CopyThread(assetDir,dir);
			thread.start();
		}
		else
		{
			showDialogs(2);
		}
	}
	public static void set_copy(int copy)
	{
		copy_over=copy;
	}
	public static int get_copy()
	{
		return copy_over;
	}
	/**
	 * Walks the entry list from the asset files.txt. Entries without a '.' become directories
	 * under dir, all others are copied from assets over any earlier copy, and the version.lua
	 * entry is only recorded. dir must end with '/'. Progress goes to JniHelper.callToRefresh as a
	 * percent at most once per second, then 100 at the end.
	 */
	public static void CopyAssets(String assetDir, String dir) throws IOException
	{
		String[] files = read_txt("files.txt");

		File root = new File(dir);
		// mkdir creates only the last path level, so the parent of dir must already exist.
		if (!root.exists()) 
			root.mkdir();
		long time = System.currentTimeMillis();
		for (int i = 0; i < files.length; i++) 
		{

			String fileName = "";
    		
    		// Blank or null entries, and the version.lua entry, leave fileName as "".
    		if(i < files.length && files[i] != null && !files[i].equals(""))
    		{
    			// 版本文件只记录路径，不复制
    			if(files[i].equals("GameLuaScript/Config/version.lua"))
    			{
    				version_path = files[i];
    				version_path_sd = dir+files[i];
    			}
    			else
    			{
   					fileName = files[i];
    			}
    		}

    		if(fileName != null || !fileName.equals(""))
    		{
    			// 没有扩展名的条目视为目录
    			if(!fileName.contains("."))
				{

					File mWorkingPath = new File(dir+fileName);
					if (!mWorkingPath.exists()) {
						mWorkingPath.mkdirs();
					}
				}
				else
				{
					InputStream in = context.getAssets().open(fileName);
					File outFile = new File(dir+fileName);
					// Removes an earlier copy so the asset fully replaces it.
					if (outFile.exists()) outFile.delete();
					OutputStream out = null;
					if (outFile != null) {  
						out = new FileOutputStream(outFile);  
					}
					if (in != null) {
						try {
						byte[] buf = new byte[8192]; 
				        int len; 
				        while ((len = in.read(buf)) > 0) { 
				         out.write(buf, 0, len); 
				        } 
						} finally {
				        in.close(); 
				        out.close(); 
						}
					}
				}
    		}
			// For example, i = 150 of 600 entries reports (int)(150/600*100) = 25.
			if(System.currentTimeMillis()-time >= 1000){
				JniHelper.callToRefresh((int)((float)i/files.length*100));
	        	time = System.currentTimeMillis();
         	}
		}
		JniHelper.callToRefresh(100);
		// The Android media scanner skips folders that contain .nomedia. createNewFile simply
		// returns false if the file is already there.
		new File(dir, ".nomedia").createNewFile();
	}
	/**
	 * The first line is read but never stored, and the loop stores each following line including
	 * the final null. So "h\na\nb" gives ["a","b",null], and CopyAssets skips the null. If the
	 * asset cannot be opened, an empty array is returned.
	 */
	private static String[] read_txt(String path)
	{
	    	Vector   vecFields   =   new   Vector();  
	        try {  
	                InputStream in = context.getAssets().open(path);  
	                BufferedReader b = new BufferedReader(new InputStreamReader(in));  
	                String value = b.readLine();
	    			if(value != null)
	    			{
	    				while(value != null)
	    				{
	    					value = b.readLine();
	    					vecFields.addElement(value); 
	    				}
	    				b.close();
	    				in.close();
	    			}
	        } catch (IOException e) {  
	                e.printStackTrace();  
	        }    
	        String[]  str = new  String[vecFields.size()];  
	    	for(int i=0;i<vecFields.size();i++)
	    	{
	    		str[i] = (String)vecFields.elementAt(i);
	    	}
	        return str;  
	}
	
	
	private static int num = 0;
	public static void set_assets_num(int num_all)
	{
		num = num_all;
	}
	public static int get_assets_num()
	{
		return num;
	}
	
	private static int add_num = 0;
	public static void set_add_num(int add_the_num)
	{
		add_num = add_the_num;
	}
	public static int get_add_num()
	{
		return add_num;
	}

	/**
	 * Stores the cumulative byte count from saveDownload so game code can poll download progress.
	 */
	public static void Set_Schedule(int sche)
	{
		sche_num = sche;
	}
	public static int Get_Schedule()
	{
		return sche_num;
	}
	
	public static void set_num(int num)
	{
		nums=num;
	}
	
	/**
	 * file must be a readable directory, because listFiles returns null otherwise. The total is
	 * integer-divided by 1048576, so one flat folder holding 5,242,880 bytes gives 5.
	 */
	public static long getFolderSize(java.io.File file)throws Exception{  
		long size = 0;  
		java.io.File[] fileList = file.listFiles();
		for (int i = 0; i < fileList.length; i++) 
		{ 
			if (fileList[i].isDirectory()) { 
				size = size + getFolderSize(fileList[i]); 
			} else { 
				size = size + fileList[i].length(); 
			} 
		} 
		return size/1048576; 
	 } 
	/**
	 * Set to 1 by Dele_Data once deleteFolderFile returns; read through Get_dele.
	 */
	private static int dele_num = 0;
	public static void Set_dele(int dele)
	{
		dele_num = dele;
	}
	public static int Get_dele()
	{
		return dele_num;
	}
	
	/**
	 * "true" deletes filePath and its contents, "false" only its contents, and any other string
	 * deletes nothing but still sets the flag. If the deletion throws, the exception is swallowed
	 * and the flag stays unchanged.
	 */
	public static void Dele_Data(String filePath,String delete)
	{
		try
		{
			if(delete.equals("true"))
			{
				deleteFolderFile(filePath,true); 
			}
			else if(delete.equals("false"))
			{
				deleteFolderFile(filePath,false); 
			}
			
			Set_dele(1);
	    }
		catch(Exception e)
		{
			
		}
	}
	
	/**
	 * Works depth first: every child is deleted recursively. The path itself is deleted only when
	 * deleteThisPath is set and it is a file or a directory that became empty. An empty or null
	 * path does nothing, and failed deletes are ignored.
	 */
	public static void deleteFolderFile(String filePath, boolean deleteThisPath)  
	      throws IOException {  
	    if (!TextUtils.isEmpty(filePath)) {  
	      File file = new File(filePath);  
	      if (file.isDirectory()) {// 处理目录  
	        File files[] = file.listFiles();  
	        for (int i = 0; i < files.length; i++) {  
	          deleteFolderFile(files[i].getAbsolutePath(), true);  
	        }  
	      }  
	      if (deleteThisPath) {  
	        if (!file.isDirectory()) {// 如果是文件，删除  
	          file.delete();  
	        } else {// 目录  
	          if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除  
	            file.delete();  
	          }  
	        }  
	      }  
	    }  
	}
  	
  	@Override
            public boolean onKeyUp(int keyCode, KeyEvent event) {
				// The volume keys move STREAM_MUSIC one step and show the system volume UI. They
				// do not return, so the key still reaches super.onKeyUp.
				if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) { //添加音量加键响应
					AudioManager mAudioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
					// 获取当前音量
					int currentVolume =mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					// 设置增加的音量
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume + 1,AudioManager.FLAG_SHOW_UI);
				}
				if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) { //添加音量减键响应
					AudioManager mAudioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
					int currentVolume =mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume - 1,AudioManager.FLAG_SHOW_UI);
				}
				
                    // The repeatCount check stops a held back key from opening the confirm dialog
                    // more than once.
                    if (key_back_exit && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            AlertDialog isExit = new AlertDialog.Builder(this).create();

                    // 设置对话框标题
                    isExit.setTitle("提示");
                    // 设置对话框消息
                    isExit.setMessage("是否要退出游戏？");
                    // 添加选择按钮并注册监听
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                    // BUTTON1 is the button added by setButton and BUTTON2 the one
                                    // added by setButton2. System.exit ends the whole process
                                    // without the usual activity teardown.
                                    switch (which) {
                                    case AlertDialog.BUTTON1:// 确认按钮点击后的操作
                                            System.exit(0);
                        break;
                                    case AlertDialog.BUTTON2:// 取消按钮点击后的操作
                                            isExit.cancel();
                        break;
                                    default:
                                            break;
                                    }
                            }
                    };
                    isExit.setButton("确定", listener);
                    isExit.setButton2("取消", listener);
                    // 显示对话框
                    isExit.show();  

                            return false;
                    }
                    return super.onKeyUp(keyCode, event);
            }

	/**
	 * Type 1 reports too little storage, 2 no SD card and 3 a failed download; other types show
	 * only the title. Confirming exits the process. It needs the static context from onCreate.
	 */
	private static void showDialogs(int type)
	{
		AlertDialog isExit = new AlertDialog.Builder(context).create();
		
		isExit.setTitle("提示");
		if(type == 1)
		{
			isExit.setMessage("SD卡空间不足，无法初始化资源");
		}
		else if(type == 2)
		{
			isExit.setMessage("您的SD卡不存在，无法初始化资源");
		}
		else if(type == 3)
		{
			isExit.setMessage("文件下载不成功");
		}
		

		// 添加选择按钮并注册监听
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case AlertDialog.BUTTON1:// 确认按钮点击后的操作
					System.exit(0);
		break;
				case AlertDialog.BUTTON2:// 取消按钮点击后的操作
					isExit.cancel();
		break;
				default:
						break;
				}
		}
		
		};
		isExit.setButton("确定", listener);
		isExit.setButton2("取消", listener);
		// 显示对话框
		isExit.show();
	}
	
	

	/**   
	 * 判断SDCard是否存在
	 */ 

	private static boolean ExistSDCard() { 
		// Only MEDIA_MOUNTED counts, so read-only or missing storage returns false.
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) { 
			return true; 
		} else 
			return false;
	
	} 
	
	
	   /**
	    * Multiplies available blocks by block size and returns whole MB. For example, 10000 blocks
	    * of 4096 bytes is 40,960,000 bytes, which gives 39.
	    */
	   public long getSDFreeSize(){
		  //取得sdcard文件路径
		  File path = Environment.getExternalStorageDirectory(); 
		  StatFs sf = new StatFs(path.getPath()); 
		  //获取单个数据块的大小(Byte)
		  long blockSize = sf.getBlockSize();
		  //空闲的数据块的数量
		  long freeBlocks = sf.getAvailableBlocks();
		  //返回SD卡空闲大小
		  return (freeBlocks * blockSize)/1024 /1024; //单位MB
	   }
	   
	/**
	 * Opens url in whatever app handles ACTION_VIEW. A malformed URI or no matching app is caught
	 * and printed. context is the activity, so no new-task flag is needed.
	 */
	public static void show_Web_Dialog(String url)
	{
          try {
                   Uri uri = Uri.parse(url);
                   Intent it = new Intent(Intent.ACTION_VIEW, uri);
                   context.startActivity(it);
                   
          } catch (Exception e) {
                   System.out.println(e.toString());
          }
	}
	
	/**
	 * Returns true only when an active network exists and is connected in state CONNECTED; any
	 * exception gives false.
	 */
	public static boolean isConnect(Context context) { 

		try { 

			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); 

			if (connectivity != null) { 

				NetworkInfo info = connectivity.getActiveNetworkInfo(); 
				if (info != null && info.isConnected()) { 
				//当前网络是连接的 
					if (info.getState() == NetworkInfo.State.CONNECTED) { 
						//当前所连接的网络可用 
						return true; 
					} 

				} 
			} 
		} catch (Exception e) { 
		} 

		return false;

	}

	/**
	 * The url is kept in a static field and read when code 1 is handled, so a second call before
	 * then replaces it.
	 */
	public static void openUrl(String url)
	{
		GameLua.url = url;
		handler.sendEmptyMessage(1);
	}

	private static String url = "";
	/**
	 * Bound at class load to the looper of the loading thread. It dispatches on msg.what, and
	 * codes 1, 10 and 888 read static fields or message data filled by openUrl, pay and share.
	 */
	public static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Code 0 is accepted and does nothing.
			if(msg.what == 0)
			{}
			else if(msg.what == 1)
			{
				show_Web_Dialog(url);
			}
			else if(msg.what == 10)
			{
				startPay(my_Activity,show_waresid,show_price,show_num,show_exorderno,show_url);
			}
			else if(msg.what == 999)
			{
				// The dialog's only button exits the process.
				new AlertDialog.Builder(my_Activity)
				.setMessage("未检测到sd卡，无法正常运行游戏，请安装游SD卡后重试，谢谢!~")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() { 
		                   public void onClick(DialogInterface dialog, int whichButton) { 
		                    	System.exit(0);
		                  } 
		               })
				.show();
			}
			else if(msg.what == 888)
			{
				shareData = msg.getData();
	            // desc must contain at least three '@'-separated parts. For "d@t@u", the
	            // description is "d", the title is "t" and the page URL is "u".
	            String[] strArray = shareData.getString("desc").split("@");
	            String url = strArray[2];
	            WXWebpageObject webpage = new WXWebpageObject(url);
	                 
	                WXMediaMessage msgWX = new WXMediaMessage();
	                msgWX.mediaObject = webpage;
	                // 添加描述信息
	                msgWX.description = strArray[0];
	                // 添加标题信息
	                msgWX.title = strArray[1];
	             // 构造一个Req
	                SendMessageToWX.Req req = new SendMessageToWX.Req();
	                // 添加transaction字段
	                req.transaction = String.valueOf(System.currentTimeMillis());
	                // 添加描述信息对象
	                req.message = msgWX;
	                // 设置请求为分享到朋友圈(1)
	                req.scene = 1;
	                // 发送分享请求
	                boolean status = api.sendReq(req); 
	                System.out.println(status+"发送状态");
			}
		}
	};
	
	/**
	 * appid identifies the app to SDKApi in onCreate and in every pay request; appkey signs the
	 * pay parameters.
	 */
	private static String appid = "YOUR_IAPPPAY_APP_ID";
	private static String appkey = "YOUR_IAPPPAY_APP_KEY";
	/**
	 * Parsed copies of pay()'s arguments, read back when handler code 10 runs startPay.
	 */
	static int show_num=0;
	static int show_price=0;
	static int show_waresid=0;
	static String show_exorderno="";
	static String show_url="";
	/**
	 * Forwards each what code to handleMessageType: 1 login, 2 one-key register, 3 manual
	 * register, 4 platform pay.
	 */
	private static Handler mHandler = new MessageHandler();
	/**
	 * Arguments stored by login, handRegister and platformPay until mHandler handles the matching
	 * code.
	 */
	static String account_name = "";
	static String account_password = "";
	static String platform_exorderno = "";
	static String platform_price = "";
	/**
	 * Set by LoginVerifyListener when verification succeeds.
	 */
	public static long userID = 0;
	public static void login(String name,String password)
	{
		account_name = name;
		account_password = password;
		mHandler.sendEmptyMessage(1);
	}
	public static void oneKeyRegister()
	{
		mHandler.sendEmptyMessage(2);
	}
	public static void handRegister(String name,String password)
	{
		account_name = name;
		account_password = password;
		mHandler.sendEmptyMessage(3);
	}
	public static void platformPay(String exorderno,String price)
	{
		platform_exorderno = exorderno;
		platform_price = price;
		mHandler.sendEmptyMessage(4);
	}
	/**
	 * Runs on mHandler's thread. Each Platform call gets a fresh listener that reports back to the
	 * game, and codes other than 1 to 4 are ignored.
	 */
	static void handleMessageType(int type)
	{
		if(type == 1)
		{
			Platform.login(account_name, account_password, new LoginListener());
		}
		else if(type == 2)
		{
			Platform.oneKeyRegister(new RegisterListener());
		}
		else if(type == 3)
		{
			Platform.handRegister(account_name, account_password, new HandRegisterListener());
		}
		else if(type == 4)
		{
			Platform.pay(platform_exorderno, platform_price, new PayListener());
		}
	}
	/**
	 * Called by LoginListener after a successful login. LoginVerifyListener keeps the sid so it
	 * can include it in the result string.
	 */
	static void setPayParam(String sid)
	{
		Platform.loginVerify(sid, new LoginVerifyListener(sid));
	}
	/**
	 * price, waresid and num_value go through Integer.parseInt, so non-numeric text throws
	 * NumberFormatException on the caller's thread before anything is posted.
	 */
	public static void pay(String exorderno,String price,String waresid,String num_value,String url)
	{
		show_num = Integer.parseInt(num_value);
		show_price = Integer.parseInt(price);
		show_exorderno = exorderno;
		show_waresid = Integer.parseInt(waresid);
		show_url = url;
		handler.sendEmptyMessage(10);
	}
	public static void startPay(Activity myActivity, int waresid,int price,int quantity,String exorderno,String notifyurl) 
	{  
        String cpprivateinfo = "123456";
        
        // 第一步、把参数依次写入，如下  
        PayRequest payRequest = new PayRequest();  
        payRequest.addParam("notifyurl", notifyurl);  
        payRequest.addParam("appid", appid);  
        payRequest.addParam("waresid", waresid);  
        payRequest.addParam("quantity", quantity);  
        payRequest.addParam("exorderno", exorderno);  
        payRequest.addParam("price", price);  
        payRequest.addParam("cpprivateinfo", cpprivateinfo);  
        // The signed string covers only the params added above, so any param must be added before
        // this call.
        String paramUrl = payRequest.genSignedUrlParamString(appkey);  
          
        //第二步，获取了paramUrl之后，调用SDKApi.startPay  
       SDKApi.startPay(myActivity, paramUrl, new IPayResultCallback() {  
          
           // Only result code 1001 triggers the signature check; every other code takes no action
           // here.
           @Override  
           public void onPayResult(int resultCode, String signValue, String resultInfo) {  
              //接收支付结果  
               if(1001 == resultCode){  
                  //支付成功，校验签名  
                   PayRequest.isLegalSign(signValue,appkey);
               }  
           }  
       });  
  
    }  

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

  /**
   * Copies one asset to the absolute path path_sd in 1024-byte chunks, replacing any existing
   * file. The parent directory must exist.
   */
  public static void copyFileFromAssetsToSDCard(String path,String path_sd) throws Throwable 
  {  
	       InputStream inStream = context.getAssets().open(path);
	  	 OutputStream outStream = new FileOutputStream(path_sd);
	  	 byte buffer[] = new byte[1024];
	  	 int length = 0; 
	  	 try {
	  	 while((length = inStream.read(buffer)) != -1) 
	  	 { 
	  	 outStream.write(buffer, 0, length); 
	  	 } 
	  	 // 刷新输出流
	  	 outStream.flush(); 
	  	 } finally {
	  	 // 关闭输入输出流
	  	 inStream.close(); 
	  	 outStream.close();
	  	 }
  }
  
  /**
   * Compares fully qualified class names, for example "com.android.GameLua.MessageService". Only
   * the first 30 running services are checked, so a match beyond them is not found.
   */
  public static boolean isServiceRunning(Context mContext,String className) {              
      boolean isRunning = false;  
      ActivityManager activityManager = (ActivityManager)  
               mContext.getSystemService(Context.ACTIVITY_SERVICE);  
      List<ActivityManager.RunningServiceInfo> serviceList  
               = activityManager.getRunningServices(30);  
      if (!(serviceList.size()>0)) {  
          return false;  
      }  
    
      for (int i=0; i<serviceList.size(); i++) {  
          if (serviceList.get(i).service.getClassName().equals(className) == true) {  
              isRunning = true;  
              break;  
          }  
      }  
      return isRunning;  
  }
  
  public static final String CHANNEL = "tgxy";
  public static final String weixinAppID = "YOUR_WEIXIN_APP_ID";
  /**
   * Created in onCreate and used by handler code 888 to send share requests.
   */
  static IWXAPI api;
	
  /**
   * Turns on the back-key exit dialog; nothing in this class changes it.
   */
  private static boolean key_back_exit = true;
	 
    public static String getDeviceId(Context context) { 
  	 
         // Returns the string form of the UUID that DeviceUuidFactory gives for context.
         return new DeviceUuidFactory(context).getDeviceUuid().toString();

     }
  
  /**
   * Ignores parameters. It replies through JniAssistant.AisleCallback, tagged with this method's
   * qualified name, with key db_path set to the external storage root, not DB_PATH.
   */
  public static void getDBPath(Map<String, String> parameters) {
      final Map<String, String> back = new HashMap<String, String>();
      back.put("db_path", Environment.getExternalStorageDirectory().getAbsolutePath());
      JniAssistant.AisleCallback("com.android.GameLua.GameLua-getDBPath", back);
    }
  

}
