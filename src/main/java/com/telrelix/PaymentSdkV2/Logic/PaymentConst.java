/*
 * Shared constants for the payment SDK: numeric payment-type ids, two result kinds, configuration
 * file names, a data directory path, and a lazily built list of icon asset paths. The type ids
 * double as indices into the icon list once init has run. All values are fixed when the class
 * loads except Paymenticon, which stays null until init is called from within the package.
 */
package com.telrelix.PaymentSdkV2.Logic;

import android.os.Environment;

import java.util.ArrayList;

public class PaymentConst {

    /**
     * Type ids run 1 to 22 and then 25 to 30, so 23 and 24 are not assigned to any constant here.
     */
    public final static int PAYMENT_TYPE_FORTUMO	= 1;
    public final static int PAYMENT_TYPE_PAYPAL		= 2;
    public final static int PAYMENT_TYPE_CHECKOUT	= 3;
    public final static int PAYMENT_TYPE_SMS		= 4;
    public final static int PAYMENT_TYPE_YOUMI  	= 5;
    public final static int PAYMENT_TYPE_TAPJOY		= 6;
    public final static int PAYMENT_TYPE_LETANG		= 7;
    public final static int PAYMENT_TYPE_MM			= 8;
    public final static int PAYMENT_TYPE_CMG		= 9;
    public final static int PAYMENT_TYPE_CT			= 10; //电信计费
    public final static int PAYMENT_TYPE_QQ			= 11;
    public final static int PAYMENT_TYPE_QC			= 12;
    public final static int PAYMENT_TYPE_JY			= 13;
    public final static int PAYMRNT_TYPE_UC			= 14;
    public final static int PAYMRNT_TYPE_KP			= 15;
    public final static int PAYMENT_TYPE_91			= 16;
    public final static int PAYMENT_TYPE_MI			= 17;
    public final static int PAYMENT_TYPE_LW			= 18;
    public final static int PAYMENT_TYPE_OPPO		= 19;
    public final static int PAYMENT_TYPE_UNICOM		= 20;
    public final static int PAYMENT_TYPE_DX         = 21;
    
    public final static int PAYMENT_TYPE_NEWCM      = 22;
    
    public final static int PAYMENT_CMG_CU = 25;  //联通计费点
    public final static int PAYMENT_MMSMS = 26;
    public final static int PAYTEST    =27;
    public final static int PAYMENT_YINHE =28;  //银河支付
    public final static int PAYMENT_MOPO =29;
    public final static int PAYMENT_SK =30;
    
    /**
     * Two distinct result kinds, 0 and 1; code that compares against them should use these names
     * rather than the literals.
     */
    public final static int PAY_RESULT_UNIT 	= 0;
    public final static int PAY_RESULT_AMOUNT 	= 1;
    
    /**
     * Plain file names with no directory part.
     */
    public final static String LOGO_CFG_FILE		= "joy_logo.chg";
    public final static String MOREGAME_CFG_FILE 	= "joy_moregame.chg";
    public final static String PAYMENT_CFG_FILE 	= "joy_payment.chg";
    public final static String PAYMENT_CFG_FILE_CM 	= "joy_payment_cm.chg";
    public final static String PAYMENT_CFG_FILE_CT   	= "joy_payment_ct.chg";  //电信支付
    public final static String PAYMENT_CFG_FILE_CU   	= "joy_payment_cu.chg";
     public final static String PAYMENT_CFG_FILE_SK   	= "joy_payment_sk.chg";
    
    /**
     * Built once at class load from Environment.getDataDirectory(); on a device whose data
     * directory is "/data" this gives "/data/data/".
     */
    public final static String PAYMENT_DIR_DATA		= Environment.getDataDirectory().getAbsolutePath() + "/data/";
    /**
     * Same string as PAYMENT_DIR_DATA, not a separate location.
     */
    public final static String PAYMENT_SMS_DIR		= PAYMENT_DIR_DATA ;
    
    /**
     * Null until init runs; public and mutable, so any caller can replace or alter the list.
     */
    public static ArrayList<String> Paymenticon=null;
    /**
     * Builds the list only when it is still null, so repeated calls keep the first list. Index 0
     * is the default icon and indices 1 to 9 line up with type ids 1 to 9, so
     * Paymenticon.get(PAYMENT_TYPE_MM) gives "paymentSdkV2_res/payment_mm.png". Ids 10 and above
     * have no entry, and get throws IndexOutOfBoundsException for them.
     */
    static void init(){
    	if(null == Paymenticon ){
    		Paymenticon=new ArrayList<String>();
    		Paymenticon.add("paymentSdkV2_res/payment_default2.png");
    		Paymenticon.add("paymentSdkV2_res/payment_fortumo.png");
    		Paymenticon.add("paymentSdkV2_res/payment_paypal.png");
    		Paymenticon.add("paymentSdkV2_res/payment_checkout.png");
    		Paymenticon.add("paymentSdkV2_res/payment_sms.png");
    		Paymenticon.add("paymentSdkV2_res/payment_youmi.png");
    		Paymenticon.add("paymentSdkV2_res/payment_tapjoy.png");
    		Paymenticon.add("paymentSdkV2_res/payment_letang.png");
    		Paymenticon.add("paymentSdkV2_res/payment_mm.png");
    		Paymenticon.add("paymentSdkV2_res/payment_cmg.png");
    	}
    }
    
 
}
