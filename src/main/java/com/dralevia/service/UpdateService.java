/*
 * Downloads an installer package to external storage in the background and shows its progress in
 * one status-bar notification. onStart checks that storage is mounted and hands the address to
 * downFile, which runs down_file on a new thread; down_file streams the response into
 * app_down_file/App_Android.apk and posts coded messages to handler, whose callbacks run on the
 * thread that created the service. handler redraws the notification for start, progress,
 * completion and failure, and on completion broadcasts com.dralevia.receiver.updateend.
 */
package com.dralevia.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import cn.com.talrelix.R;
import cn.com.talrelix.WelcomeActivity;

import com.org.opensky.weipin.android.util.FileUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateService extends Service {

	/**
	 * Every notify and cancel uses this id, so each call replaces the notification shown before.
	 */
	private static final int NOTIFICATION_ID = 101;
	private NotificationManager m_notificationManager = null;
	private Intent m_intent = null;
	private PendingIntent m_pendingIntent = null;
	private Notification m_notification = null;
	private String downloadPath;
	public void onDestroy() 
	{
		super.onDestroy();
	}

	public IBinder onBind(Intent intent)
	{
		return null;
	}

    public void onStart(Intent intent, int startId) 
    {
    	// A null intent carries no path, so the start is ignored.
    	if (intent == null) {
    		return;
    	}
    	downloadPath = intent.getStringExtra("path");

        Boolean isLoad =false;
		String status = Environment.getExternalStorageState();
		// Only the mounted state allows writing the package; any other state goes to message 22,
		// which turns it into a toast.
		if(status.equalsIgnoreCase(Environment.MEDIA_MOUNTED)){//如果状态相同
			isLoad =true;
		}
		if(!isLoad){
			handler.obtainMessage(22, status).sendToTarget();
		} else{
		SharedPreferences settings = getSharedPreferences("set_local", 0); 
		SharedPreferences.Editor sharedata = settings.edit();
    	sharedata.putInt("update_count", 0);
    	sharedata.commit();
    	
    	// The manager is fetched before downFile because messages 0, 1, 2 and -1 use it; the
    	// unmounted branch never fetches it, and message 22 does not need it.
    	this.m_notificationManager = ( NotificationManager )getSystemService( Context.NOTIFICATION_SERVICE );
    	// An absent or empty path extra falls back to the fixed default address.
    	if(null != downloadPath && !"".equals(downloadPath)){
    		downFile(downloadPath);
    	}else {
    		downFile("http://update.portal.example/update/App_Android.txt");
		}
		}
	}



    
    private int fileSize;// 文件大小
	private int downLoadFileSize;// 已下载文件大小
	/**
	 * Message codes: 0 start, 1 progress with arg1 as percent and arg2 as bytes, 2 done, 22
	 * storage state in obj, -1 error text under "error" in the data bundle.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 0://开始显示更新
					// sendMsg(0) leaves arg1 and arg2 at 0, so both calls draw an empty bar.
					addNotification( " 更新服务",0,0,false);
					addNotification( " 更新服务" ,msg.arg2,msg.arg1,false);
					break;
				case 1://进度条
					addNotification( " 更新服务" ,msg.arg2,msg.arg1,false);
				     
					break;
				case 2://已经更新完
					addNotification("保存到app_down_file,点击安装!", msg.arg2,msg.arg1,true);
					
					// Sent after the final notification so receivers for this action learn the
					// download ended.
					Intent intent = new Intent("com.dralevia.receiver.updateend");  
					sendBroadcast(intent);
					
					break;
                case 22:
					String status = msg.obj.toString();
					if(status.equalsIgnoreCase(Environment.MEDIA_MOUNTED_READ_ONLY)){
						Toast.makeText(UpdateService.this, "虽然SD存在，但是为只读状态", Toast.LENGTH_LONG).show();
					}else if(status.equalsIgnoreCase(Environment.MEDIA_REMOVED)){
						Toast.makeText(UpdateService.this, "SD不存在", Toast.LENGTH_LONG).show();
					}else if(status.equalsIgnoreCase(Environment.MEDIA_SHARED)){
						Toast.makeText(UpdateService.this, "虽然SD卡存在，但是正与PC等相连接", Toast.LENGTH_LONG).show();
					}else if(status.equalsIgnoreCase(Environment.MEDIA_BAD_REMOVAL)){
						Toast.makeText(UpdateService.this, "SD卡在挂载状态下被错误取出", Toast.LENGTH_LONG).show();
					}else if(status.equalsIgnoreCase(Environment.MEDIA_CHECKING)){
						Toast.makeText(UpdateService.this, "正在检查SD卡", Toast.LENGTH_LONG).show();
					}else if(status.equalsIgnoreCase(Environment.MEDIA_NOFS)){
						Toast.makeText(UpdateService.this, "虽然SD卡存在，但其文件系统不被支持", Toast.LENGTH_LONG).show();
					}else if(status.equalsIgnoreCase(Environment.MEDIA_UNMOUNTABLE)){
						Toast.makeText(UpdateService.this, "虽然SD卡存在，但是无法被挂载", Toast.LENGTH_LONG).show();
					}else if(status.equalsIgnoreCase(Environment.MEDIA_UNMOUNTED)){
						Toast.makeText(UpdateService.this, "虽然SD卡存在，但是未被挂载", Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(UpdateService.this, "其他原因,无法打开SD卡", Toast.LENGTH_LONG).show();
					}
					break;
				case -1://系统出错
					m_notificationManager.cancel(NOTIFICATION_ID);
					String error = msg.getData().getString("error");
					Toast.makeText(UpdateService.this, error, Toast.LENGTH_LONG).show();
					break;
				}
				
			}
			super.handleMessage(msg);
		}
	};
    /**
     * 增加或更新通知
     * @param title 通知标题
     * @param size 已下载大小
     * @param index 下载进度百分比
     * @param endFlag 是否是最后一次
     */
    private void addNotification(String title,int size,int index,boolean endFlag) 
    {
		m_notification = new Notification(R.drawable.ic_launcher, "更新", System.currentTimeMillis());
		if(endFlag)
		{
			// The final notification opens the installer when tapped, clears itself on tap and
			// adds default sound and vibration.
			this.m_intent = update(true);
			m_notification.flags = Notification.FLAG_AUTO_CANCEL;
			m_notification.defaults |= Notification.DEFAULT_SOUND;
			m_notification.defaults |= Notification.DEFAULT_VIBRATE;
			m_notification.sound=Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "1");
		}else{
			this.m_intent = update(false);
		}
		m_pendingIntent = PendingIntent.getActivity(this, 0, this.m_intent, 0);
		
		m_notification.contentView=  new RemoteViews(getApplication().getPackageName(), R.layout.download);  
		
		// Bar maximum is fileSize in bytes and size is bytes read, so fileSize 2,000,000 with size
		// 400,000 shows a fifth filled beside the text 进度 20%.
		m_notification.contentView.setProgressBar(R.id.down_pb, fileSize, size, false);
	    m_notification.contentView.setTextViewText(R.id.tv, "进度 "+index+"%");
	    m_notification.contentView.setTextViewText(R.id.n_title, title);
	    m_notification.contentIntent = m_pendingIntent;
		m_notificationManager.notify(NOTIFICATION_ID, m_notification);
    }
    
    /**
     * true builds an ACTION_VIEW intent for the saved package with the package-archive type and a
     * read grant so the receiving app can open the file Uri; false opens WelcomeActivity.
     */
    private Intent update(boolean isendIntent) 
    {
    	Intent i;
    	if(isendIntent)
    	{
    		i = new Intent(Intent.ACTION_VIEW);
    		i.setDataAndType(AndPermission.getFileUri(this, new File(Environment.getExternalStorageDirectory()+"/app_down_file/App_Android.apk")),
    				"application/vnd.android.package-archive");
    		i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    	}
    	else
    		i = new Intent(this, WelcomeActivity.class);
    	return i;
    }
    
  //下载更新文件
	public void down_file(String url) throws IOException {
		URL myURL = new URL(url);
		URLConnection conn = myURL.openConnection();
		conn.connect();
		InputStream is = conn.getInputStream();
		// getContentLength gives -1 when the length is unknown; any value of 0 or below aborts,
		// and downFile reports it as message -1.
		this.fileSize = conn.getContentLength();//根据响应获取文件大小
		if (this.fileSize <= 0)
			throw new RuntimeException("无法获知文件大小 ");
		if (is == null)
			throw new RuntimeException("stream is null");
		//把数据存入apk文件路径
		FileUtils.instance().createSDDir("app_down_file");
		File file1 = new File(Environment.getExternalStorageDirectory()+"/app_down_file/App_Android.apk");
		FileOutputStream fos = new FileOutputStream(file1);

		byte[] buf = new byte[1024];
		//下载栏是从0开始的
		downLoadFileSize = 0;
		sendMsg(0);
		int result = 0;
		try {
		while (true) {
			int numread = is.read(buf);
			if (numread == -1) {
				break;
			}
			fos.write(buf, 0, numread);
			// 当前已下载完成的进度
			downLoadFileSize += numread;
			// 更新进度条
			result = (int) (100L * (downLoadFileSize) / fileSize);
			// Progress is posted only at 1% and at nonzero multiples of 20%, but once per read
			// while the percentage stays there, so a 5,000,000-byte file can post around fifty
			// messages at 20%.
			if((0 != result) && (0 == result%20)){
				handler.obtainMessage(1,result,downLoadFileSize).sendToTarget();//通知进度
				fos.flush();
			}else if(1 == result){
				handler.obtainMessage(1,result,downLoadFileSize).sendToTarget();//通知进度
				fos.flush();
			}
		}
		} catch (IOException e) {
			// Both streams are closed before rethrowing; the nested finally still closes the input
			// if closing the output throws.
			try {
				fos.close();
			} finally {
				is.close();
			}
			throw e;
		}
		
		handler.obtainMessage(2,result,downLoadFileSize).sendToTarget();
		try {
			fos.flush();
			if (fos != null) {
				fos.close();
			}
			is.close();
		} catch (Exception ex) {
			Log.e("tag", "error: " + ex.getMessage(), ex);
		}
	}
	private void sendMsg(int flag) {
		Message msg = new Message();
		msg.what = flag;
		handler.sendMessage(msg);
	}

	/**
	 * The download runs off the main thread because Android rejects network access there; any
	 * exception, including the size and stream checks, becomes message -1 with the text 更新失败.
	 */
	void downFile(final String url) {
		new Thread() {
			public void run() {
				try {
					down_file(url);
				} catch (Exception e) {
					e.printStackTrace();
					Message msg = handler.obtainMessage(-1);
					msg.getData().putString("error", "更新失败");
					msg.sendToTarget();
				}
			}
		}.start();
	}
	
	private void down() {
		handler.post(new Runnable() {
			public void run() {
				startActivity(update(true));
			}
		});
	}
}
