package com.selrovia.zhdd;

/**
 * Variable ids of the app's bindings, as the binding classes test them: 0 is every property, the
 * layout_toolbar binding takes its view model as 8, and every screen's view model (under whatever
 * name its layout or host uses) is 9.
 */
public class BR {
  public static final int _all = 0;

  public static final int eventlistener = 1;

  public static final int courseViewModel = 9;

  public static final int dataPackageInfoViewModel = 9;

  public static final int deprecatedHomeViewModel = 9;

  public static final int deprecatedMainViewModel = 9;

  public static final int download2ViewModel = 9;

  public static final int downloadViewModel = 9;

  public static final int fileViewModel = 9;

  public static final int model = 9;

  public static final int resourceReleaseViewModel = 9;

  public static final int viewModel = 9;
}
