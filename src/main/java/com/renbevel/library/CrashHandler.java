/*
 * Replaces the process-wide default uncaught-exception handler with a singleton, keeping the
 * previous one. On a crash it starts ErrorToastThread to show an error toast and a new thread
 * running CrashReportTask with this handler and the exception. sendReport mails the app name,
 * version, Build fields and stack trace through BugReporter, then ends the process. init must run
 * with a Context before any crash, since the toast and every report step read it.
 */
package com.renbevel.library;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;

import com.renbevel.library.core.mail.BugReporter;
import com.renbevel.library.core.util.AppInitializer;
import com.renbevel.library.core.util.PrefsUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;

import javax.mail.MessagingException;

public class CrashHandler implements Thread.UncaughtExceptionHandler  {
	 
    private Thread.UncaughtExceptionHandler defaultHandler;
    Context context;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static CrashHandler instance = null;

    public static CrashHandler getInstance() {
        if (instance == null)
            instance = new CrashHandler();
        return instance;

    }

    public void init(Context ctx) {
        context = ctx;
        // The previous handler is saved so uncaughtException can delegate to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    
    /**
     * Starts the toast thread for any non-null throwable; returns true on every path.
     */
    private boolean handleException(Throwable ex) {
        if (ex != null) {
            ex.getLocalizedMessage();
            new ErrorToastThread(this).start();
        }
        return true;
    }

    /**
     * Synchronized, so reports run one at a time; the finally ends the process whether or not
     * sending succeeded.
     */
    synchronized void sendReport(Throwable ex) {
        try {
            BugReporter.send(context.getResources().getString(R.string.app_name)+"\u93b5\u5b2b\u6e80\u9417\ufffd"+getVersionName()+"_report_Bug", "\n"+ex.getMessage()+"\n \u93b5\u5b2b\u6e80\u6dc7\u2103\u4f05\u951b\ufffd"+getDeviceInfo()+"\n \u947e\u5cf0\u5f47\u95bf\u6b12\ue1e4\u9428\u52ea\u4fca\u93ad\ufffd"+stackTraceToString(ex)+"\n \u947e\u5cf0\u5f47\u93b5\u5b2b\u6e80\u9428\u52ed\u5897\u93c8\ue0ff\u4fca\u93ad\ufffd:"+getVersionName());
            // Runs only after a successful send, setting the app-name-plus-suffix flag in
            // app_preference to false.
            PrefsUtil.putBoolean("app_preference",context, context.getResources().getString(R.string.app_name)+ AppInitializer.PREF_KEY_SUFFIX, false);
        } catch (MessagingException e) {
            e.printStackTrace();
        } finally {
            Process.killProcess(Process.myPid());
            System.exit(10);
            System.gc();
        }

    }
    
    /**
     * Reads the installed package's versionName; on lookup failure returns a fixed fallback string
     * instead.
     */
    private  String getVersionName(){
        String versionName="";
         try {
             PackageInfo packageInfo = context.getPackageManager().
                     getPackageInfo(context.getPackageName(), 0);
             versionName = packageInfo.versionName;
         }catch (Exception e){
              e.printStackTrace();
             versionName="\u9417\u581f\u6e70\u9359\u950b\u6e6d\u942d\ufffd";
         }
        return versionName;
    }
    
    /**
     * Lists every declared Build field as name=value lines via reflection; an exception stops the
     * loop but keeps lines already added.
     */
    private String getDeviceInfo(){
    	StringBuffer sb = new StringBuffer();
		try {
	      Field[] fields = Build.class.getDeclaredFields();
	      for (Field field : fields) {
	        field.setAccessible(true);
	        sb.append(field.getName()+"="+field.get(null).toString());
	        sb.append("\n");
	      }
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	    return sb.toString();
    }

	/**
	 * Prints the stack trace, causes included, into a String; any failure yields an empty string.
	 */
	private  String stackTraceToString(Throwable ex){
		String  stackTrace = "";
		try{
			Writer writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			ex.printStackTrace(printWriter);
			printWriter.close();
			stackTrace= writer.toString();
		}catch (Exception e){
			e.printStackTrace();
			stackTrace = "";
		}
		return stackTrace;
	}
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Since handleException returns true, this always takes the else branch and reports on a
		// new thread.
		if (!handleException(ex) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			new Thread(new CrashReportTask(this,ex)).start();
		}
		
	}
}
