/*
 * Static getters and setters that keep app and user flags in private SharedPreferences files,
 * opening the named file on every call. The "user" file holds login, token, uid, name, VIP and ad
 * flags. The "learn" file holds autoplay and progress. The "has_use", "gif_has_use" and "emotion"
 * files hold one-off flags. Writes go through apply(), which updates the in-memory values at once
 * and writes to disk in the background. Each getter returns a fixed default for a key that was
 * never written.
 */
package com.rallalio.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    /* 是否第一次打开APP */
    public static void setIsFirstOpen(Context context, boolean isFirstOpen) {
        // The "emotion" file holds only this firstOpen flag.
        SharedPreferences sp = context.getSharedPreferences("emotion", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("firstOpen",isFirstOpen);
        editor.apply();
    }


    /* 是否第一次打开APP */
    public static boolean getIsFirstOpen(Context context) {
        SharedPreferences sp = context.getSharedPreferences("emotion", Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install reads as a first open until setIsFirstOpen(false)
        // is stored.
        return sp.getBoolean("firstOpen",true);
    }

    /*是否登录*/
    public static boolean isLogin(Context context){
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Stays false until setHasLogin(true). HeaderInterceptor reads it to decide whether the
        // uid and token go into the request header.
        return sp.getBoolean("isLogin",false);
    }

    /*设置是否登录*/
    public static void setHasLogin(Context context, boolean isLogin) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isLogin",isLogin);
        editor.apply();
    }

   /*设置AccessToken*/
   public static void setAccessToken(Context context, String accessToken) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("accessToken",accessToken);
        editor.apply();
    }

    /*获取AccessToken*/
    public static String getAccessToken(Context context){
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Returns an empty string when unset, and that empty value is still joined into the header
        // string if the login flag is true.
        return sp.getString("accessToken","");
    }


  /*设置Uid*/
  public static void setUid(Context context, int uid) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("uid",uid);
        editor.apply();
    }

  /*获取Uid*/
  public static int getUid(Context context){
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Returns 0 when unset, so a stored uid of 0 looks the same as a missing one.
        return sp.getInt("uid",0);
    }


    /*清除用户信息*/
    public static void clearUser(Context context){
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Wipes the whole "user" file, not just the login data. The name and VIP flag are cleared
        // too, and isAdShow and isNoShow fall back to their default of true.
        sp.edit().clear().apply();
    }



    /*获取用户名*/
    public static String getUserName(Context context){
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return sp.getString("userName","");
    }

    /*设置用户名*/
    public static void setUserName(Context context, String userName) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putString("userName",userName).apply();
    }


    public static boolean isUseOnce(Context context){
        SharedPreferences sp = context.getSharedPreferences("has_use", Context.MODE_PRIVATE);
        // Shares the "has_use" file with the tip-dialog flag under a different key. The same key
        // name in "gif_has_use" is a separate value.
        return sp.getBoolean("has_use_one",false);
    }


    public static void setHasUseOnce(Context context, boolean isUse) {
        SharedPreferences sp = context.getSharedPreferences("has_use", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("has_use_one",isUse);
        editor.apply();
    }


    /*动画是否使用过*/
    public static boolean isGifUseOnce(Context context){
        SharedPreferences sp = context.getSharedPreferences("gif_has_use", Context.MODE_PRIVATE);
        // Lives in its own file, so this flag and isUseOnce never affect each other even though
        // they share the key "has_use_one".
        return sp.getBoolean("has_use_one",false);
    }


    /*设置动画是否使用过*/
    public static void setGifHasUseOnce(Context context, boolean isUse) {
        SharedPreferences sp = context.getSharedPreferences("gif_has_use", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("has_use_one",isUse);
        editor.apply();
    }

   /*提示弹窗是否已显示*/
   public static boolean isTipShow(Context context){
        SharedPreferences sp = context.getSharedPreferences("has_use", Context.MODE_PRIVATE);
        // Stored in the same file as isUseOnce under the key "has_show". It defaults to false, so
        // the tip counts as not yet shown.
        return sp.getBoolean("has_show",false);
    }

  /*设置提示弹窗是否已显示*/
  public static void setTipsDialogHasShow(Context context, boolean isHas) {
        SharedPreferences sp = context.getSharedPreferences("has_use", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("has_show",isHas);
        editor.apply();
    }

   /*设置是否自动播放*/
   public static void setIsAutoPlay(Context context, boolean isHas) {
        SharedPreferences sp = context.getSharedPreferences("learn", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isAutoPlay",isHas);
        editor.apply();
    }

    /*获取是否自动播放*/
    public static boolean getIsAutoPlay(Context context){
        SharedPreferences sp = context.getSharedPreferences("learn", Context.MODE_PRIVATE);
        // Defaults to true, so autoplay stays on until it is explicitly turned off.
        return sp.getBoolean("isAutoPlay",true);
    }


  /*设置学习过的id*/
  public static void setHasLearnId(Context context, int pid) {
        SharedPreferences sp = context.getSharedPreferences("learn", Context.MODE_PRIVATE);
        sp.edit().putInt("learnId",pid).apply();
    }


    /*获取学习过的id*/
  public static int getHasLearnId(Context context){
        SharedPreferences sp = context.getSharedPreferences("learn", Context.MODE_PRIVATE);
        // Returns 0 when no learned id has been stored.
        return sp.getInt("learnId",0);
    }

  /*用户是否Vip*/
  public static boolean isVip(Context context){
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Only setVip writes this key, turning its int argument into a boolean.
        return sp.getBoolean("isVip",false);
    }

   /*用户是否显示广告*/
   public static boolean isAdShow(Context context){
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Defaults to true, so ads show until setAdShow(false) is stored, and they show again
        // after clearUser.
        return sp.getBoolean("isAdShow",true);
    }


  /*设置是否显示广告*/
  public static void setAdShow(Context context, boolean isShow) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sp.edit().putBoolean("isAdShow",isShow).apply();
    }

  public static boolean isNoShow(Context context){
    SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    // Also defaults to true and is reset by clearUser, like isAdShow.
    return sp.getBoolean("isNoShow",true);
  }

  public static void setNoShow(Context context, boolean isShow) {
    SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    sp.edit().putBoolean("isNoShow",isShow).apply();
  }



  /*设置是否Vip*/
  public static void setVip(Context context, int isVip) {
        SharedPreferences sp = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        // Any nonzero value counts as VIP: 1 or -1 store true, and only 0 stores false.
        sp.edit().putBoolean("isVip",isVip!=0).apply();
    }
}
