package net.welvetia.quotes;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tvngroup.quotes.danhngon";
  public static final String BUILD_TYPE = "tvn";
  public static final String FLAVOR = "danhngon";
  public static final int VERSION_CODE = 244;
  public static final String VERSION_NAME = "2.1.0";
}
