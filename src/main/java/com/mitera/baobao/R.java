package com.mitera.baobao;

public final class R {
    public static final class anim {
        public static final int bottom_enter=0x7f040000;
        public static final int bottom_exit=0x7f040001;
        public static final int fade_in=0x7f040002;
        public static final int fade_out=0x7f040003;
        public static final int pop_fade_in=0x7f040004;
        public static final int pop_fade_out=0x7f040005;
        public static final int push_bottom_in=0x7f040006;
        public static final int push_bottom_out=0x7f040007;
        public static final int slide_in_from_bottom=0x7f040008;
        public static final int slide_in_from_top=0x7f040009;
        public static final int slide_out_to_bottom=0x7f04000a;
        public static final int slide_out_to_top=0x7f04000b;
    }
    public static final class attr {
        /**  Color of Tab Indicator
         */
        public static final int pstsIndicatorColor=0x7f010000;
        /**  Color of Tab Background 
         */
        public static final int pstsIndicatorBackground=0x7f010001;
        /**  Color of underline 
         */
        public static final int pstsUnderlineColor=0x7f010002;
        /**  Color of Tabs Divider 
         */
        public static final int pstsDividerColor=0x7f010003;
        /**  Height of Tab Indicator 
         */
        public static final int pstsIndicatorHeight=0x7f010004;
        /**  Height of underline 
         */
        public static final int pstsUnderlineHeight=0x7f010005;
        public static final int pstsDividerPadding=0x7f010006;
        public static final int pstsTabPaddingLeftRight=0x7f010007;
        /**  Offset of View In Scrolling
         */
        public static final int pstsScrollOffset=0x7f010008;
        /**  Background resource of each Tab item
         */
        public static final int pstsTabBackground=0x7f010009;
        /**  Whether can tabs with equal size 
         */
        public static final int pstsShouldExpand=0x7f01000a;
        public static final int pstsTextAllCaps=0x7f01000b;
    }
    public static final class color {
        public static final int about_gray=0x7f050009;
        public static final int action_down_color=0x7f050000;
        public static final int background_tab_pressed=0x7f050006;
        public static final int bg_general=0x7f050007;
        public static final int fragment_bg=0x7f050002;
        public static final int general_layout_onclick=0x7f050008;
        public static final int greenish_black=0x7f050001;
        public static final int light_gray=0x7f050003;
        public static final int line_gray=0x7f050005;
        public static final int transparent_background=0x7f050004;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int btn_text_size=0x7f060002;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int back_arrow_white=0x7f020001;
        public static final int background_tab=0x7f020002;
        public static final int bgz_icon=0x7f020003;
        public static final int bgz_offfocus=0x7f020004;
        public static final int bgz_onfocus=0x7f020005;
        public static final int btn_normal=0x7f020006;
        public static final int btn_onclick=0x7f020007;
        public static final int findboss_photo=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int iv_about=0x7f02000a;
        public static final int iv_baobao=0x7f02000b;
        public static final int pk_offfocus=0x7f02000c;
        public static final int pk_onfocus=0x7f02000d;
        public static final int selector_btn_bg=0x7f02000e;
        public static final int selector_item=0x7f02000f;
        public static final int selector_public_goback_color=0x7f020010;
        public static final int set_offfocus=0x7f020011;
        public static final int set_onfocus=0x7f020012;
        public static final int share_short_msg=0x7f020013;
        public static final int share_wechat=0x7f020014;
        public static final int share_wechat_moment=0x7f020015;
        public static final int share_weibo=0x7f020016;
        public static final int splash=0x7f020017;
        public static final int umeng_common_gradient_green=0x7f020018;
        public static final int umeng_common_gradient_orange=0x7f020019;
        public static final int umeng_common_gradient_red=0x7f02001a;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f02001b;
        public static final int umeng_update_btn_check_off_holo_light=0x7f02001c;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f02001d;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f02001e;
        public static final int umeng_update_btn_check_on_holo_light=0x7f02001f;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020020;
        public static final int umeng_update_button_cancel_bg_focused=0x7f020021;
        public static final int umeng_update_button_cancel_bg_normal=0x7f020022;
        public static final int umeng_update_button_cancel_bg_selector=0x7f020023;
        public static final int umeng_update_button_cancel_bg_tap=0x7f020024;
        public static final int umeng_update_button_check_selector=0x7f020025;
        public static final int umeng_update_button_close_bg_selector=0x7f020026;
        public static final int umeng_update_button_ok_bg_focused=0x7f020027;
        public static final int umeng_update_button_ok_bg_normal=0x7f020028;
        public static final int umeng_update_button_ok_bg_selector=0x7f020029;
        public static final int umeng_update_button_ok_bg_tap=0x7f02002a;
        public static final int umeng_update_close_bg_normal=0x7f02002b;
        public static final int umeng_update_close_bg_tap=0x7f02002c;
        public static final int umeng_update_dialog_bg=0x7f02002d;
        public static final int umeng_update_title_bg=0x7f02002e;
        public static final int umeng_update_wifi_disable=0x7f02002f;
        public static final int user_guide_1=0x7f020030;
        public static final int user_guide_2=0x7f020031;
        public static final int user_guide_3=0x7f020032;
        public static final int xiaoren_offfocus=0x7f020033;
        public static final int xiaoren_onfocus=0x7f020034;
    }
    public static final class id {
        public static final int about_rl=0x7f0a001e;
        public static final int about_title=0x7f0a0000;
        public static final int about_web=0x7f0a0002;
        public static final int about_wx=0x7f0a0001;
        public static final int action_settings=0x7f0a0035;
        public static final int blank=0x7f0a0013;
        public static final int btn_share=0x7f0a000e;
        public static final int cancel_dialog=0x7f0a0018;
        public static final int ed_contend=0x7f0a000d;
        public static final int findboss_wv=0x7f0a0019;
        public static final int hobbit_wv=0x7f0a001a;
        public static final int iv_about_bottom=0x7f0a0003;
        public static final int nav_layout=0x7f0a000f;
        public static final int nav_view=0x7f0a0010;
        public static final int new_guide_image=0x7f0a001f;
        public static final int optionEdit_et=0x7f0a0006;
        public static final int option_reming_nunmber_tv=0x7f0a0007;
        public static final int option_rl=0x7f0a001c;
        public static final int public_sub_title=0x7f0a0009;
        public static final int public_sub_title_qr=0x7f0a0024;
        public static final int public_title_back=0x7f0a000b;
        public static final int public_title_left_line=0x7f0a0022;
        public static final int public_title_right=0x7f0a0021;
        public static final int public_title_right_line=0x7f0a0023;
        public static final int public_title_rl=0x7f0a0020;
        public static final int public_title_save=0x7f0a0025;
        public static final int recomend_rl=0x7f0a001b;
        public static final int rl_back=0x7f0a000a;
        public static final int share_short_msg=0x7f0a0017;
        public static final int share_view=0x7f0a0012;
        public static final int share_wechat=0x7f0a0015;
        public static final int share_wechat_moment=0x7f0a0016;
        public static final int share_weibo=0x7f0a0014;
        public static final int sub_title_tv=0x7f0a000c;
        public static final int tabs=0x7f0a0005;
        public static final int umeng_common_icon_view=0x7f0a0026;
        public static final int umeng_common_notification=0x7f0a002a;
        public static final int umeng_common_notification_controller=0x7f0a0027;
        public static final int umeng_common_progress_bar=0x7f0a002d;
        public static final int umeng_common_progress_text=0x7f0a002c;
        public static final int umeng_common_rich_notification_cancel=0x7f0a0029;
        public static final int umeng_common_rich_notification_continue=0x7f0a0028;
        public static final int umeng_common_title=0x7f0a002b;
        public static final int umeng_update_content=0x7f0a0030;
        public static final int umeng_update_id_cancel=0x7f0a0033;
        public static final int umeng_update_id_check=0x7f0a0031;
        public static final int umeng_update_id_close=0x7f0a002f;
        public static final int umeng_update_id_ignore=0x7f0a0034;
        public static final int umeng_update_id_ok=0x7f0a0032;
        public static final int umeng_update_wifi_indicator=0x7f0a002e;
        public static final int version_code=0x7f0a0011;
        public static final int version_rl=0x7f0a001d;
        public static final int vp=0x7f0a0004;
        public static final int webView_wv=0x7f0a0008;
    }
    public static final class layout {
        public static final int act_about=0x7f030000;
        public static final int act_main_tab=0x7f030001;
        public static final int act_option=0x7f030002;
        public static final int act_recomend_web_view=0x7f030003;
        public static final int act_sina_share=0x7f030004;
        public static final int act_user_guide=0x7f030005;
        public static final int act_welcome=0x7f030006;
        public static final int dialog_share=0x7f030007;
        public static final int frag_web_view=0x7f030008;
        public static final int fragment_hobbit=0x7f030009;
        public static final int fragment_set=0x7f03000a;
        public static final int item_new_guide_image=0x7f03000b;
        public static final int public_sub_title=0x7f03000c;
        public static final int umeng_common_download_notification=0x7f03000d;
        public static final int umeng_update_dialog=0x7f03000e;
    }
    public static final class menu {
        public static final int about=0x7f090000;
        public static final int bgzmain=0x7f090001;
        public static final int option=0x7f090002;
        public static final int recomend_web_view=0x7f090003;
        public static final int sina_share=0x7f090004;
        public static final int user_guide=0x7f090005;
        public static final int web_view=0x7f090006;
        public static final int web_view_container=0x7f090007;
    }
    public static final class string {
        public static final int UMAppUpdate=0x7f070020;
        public static final int UMBreak_Network=0x7f070018;
        public static final int UMDialog_InstallAPK=0x7f070024;
        public static final int UMGprsCondition=0x7f07001e;
        public static final int UMIgnore=0x7f070022;
        public static final int UMNewVersion=0x7f07001a;
        public static final int UMNotNow=0x7f070021;
        public static final int UMTargetSize=0x7f07001d;
        public static final int UMToast_IsUpdating=0x7f070023;
        public static final int UMUpdateContent=0x7f07001b;
        public static final int UMUpdateNow=0x7f07001f;
        public static final int UMUpdateSize=0x7f07001c;
        public static final int UMUpdateTitle=0x7f070019;
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070002;
        public static final int title_activity_about=0x7f070009;
        public static final int title_activity_option=0x7f070008;
        public static final int title_activity_recomend_web_view=0x7f070007;
        public static final int title_activity_sina_share=0x7f070004;
        public static final int title_activity_user_guide=0x7f070005;
        public static final int title_activity_web_view=0x7f070003;
        public static final int title_activity_web_view_container=0x7f070006;
        public static final int umeng_common_action_cancel=0x7f07000e;
        public static final int umeng_common_action_continue=0x7f07000d;
        public static final int umeng_common_action_info_exist=0x7f07000a;
        public static final int umeng_common_action_pause=0x7f07000c;
        public static final int umeng_common_download_failed=0x7f070014;
        public static final int umeng_common_download_finish=0x7f070015;
        public static final int umeng_common_download_notification_prefix=0x7f07000f;
        public static final int umeng_common_info_interrupt=0x7f07000b;
        public static final int umeng_common_network_break_alert=0x7f070013;
        public static final int umeng_common_patch_finish=0x7f070016;
        public static final int umeng_common_pause_notification_prefix=0x7f070010;
        public static final int umeng_common_silent_download_finish=0x7f070017;
        public static final int umeng_common_start_download_notification=0x7f070011;
        public static final int umeng_common_start_patch_notification=0x7f070012;
    }
    public static final class style {
        public static final int AnimBottom=0x7f080006;
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int MySplashTheme=0x7f080008;
        public static final int arrow_right=0x7f08000f;
        public static final int btn_style=0x7f080003;
        public static final int btn_style1=0x7f080004;
        public static final int divide_dark=0x7f08000b;
        public static final int divide_light=0x7f080009;
        public static final int divide_light_with_margin=0x7f08000a;
        public static final int my_btn_style=0x7f080007;
        public static final int public_title_rl=0x7f080002;
        public static final int rl_settings=0x7f08000c;
        public static final int share_dialog=0x7f080005;
        public static final int text_left=0x7f08000d;
        public static final int text_right=0x7f08000e;
    }
    public static final class styleable {
        /** Attributes that can be used with a PagerSlidingTabStrip.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsDividerColor com.mitera.baobao:pstsDividerColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsDividerPadding com.mitera.baobao:pstsDividerPadding}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorBackground com.mitera.baobao:pstsIndicatorBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorColor com.mitera.baobao:pstsIndicatorColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorHeight com.mitera.baobao:pstsIndicatorHeight}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsScrollOffset com.mitera.baobao:pstsScrollOffset}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsShouldExpand com.mitera.baobao:pstsShouldExpand}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabBackground com.mitera.baobao:pstsTabBackground}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabPaddingLeftRight com.mitera.baobao:pstsTabPaddingLeftRight}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsTextAllCaps com.mitera.baobao:pstsTextAllCaps}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsUnderlineColor com.mitera.baobao:pstsUnderlineColor}</code></td><td></td></tr>
           <tr><td><code>{@link #PagerSlidingTabStrip_pstsUnderlineHeight com.mitera.baobao:pstsUnderlineHeight}</code></td><td></td></tr>
           </table>
           @see #PagerSlidingTabStrip_pstsDividerColor
           @see #PagerSlidingTabStrip_pstsDividerPadding
           @see #PagerSlidingTabStrip_pstsIndicatorBackground
           @see #PagerSlidingTabStrip_pstsIndicatorColor
           @see #PagerSlidingTabStrip_pstsIndicatorHeight
           @see #PagerSlidingTabStrip_pstsScrollOffset
           @see #PagerSlidingTabStrip_pstsShouldExpand
           @see #PagerSlidingTabStrip_pstsTabBackground
           @see #PagerSlidingTabStrip_pstsTabPaddingLeftRight
           @see #PagerSlidingTabStrip_pstsTextAllCaps
           @see #PagerSlidingTabStrip_pstsUnderlineColor
           @see #PagerSlidingTabStrip_pstsUnderlineHeight
         */
        public static final int[] PagerSlidingTabStrip = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
        };
        /**
          <p>This symbol is the offset where the {@link com.mitera.baobao.R.attr#pstsDividerColor}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.


          @attr name com.mitera.baobao:pstsDividerColor
        */
        public static final int PagerSlidingTabStrip_pstsDividerColor = 3;
        /**
          <p>This symbol is the offset where the {@link com.mitera.baobao.R.attr#pstsDividerPadding}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.


          @attr name com.mitera.baobao:pstsDividerPadding
        */
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 6;
        /**
          <p>This symbol is the offset where the {@link com.mitera.baobao.R.attr#pstsIndicatorBackground}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.


          @attr name com.mitera.baobao:pstsIndicatorBackground
        */
        public static final int PagerSlidingTabStrip_pstsIndicatorBackground = 1;
        /**
          <p>This symbol is the offset where the {@link com.mitera.baobao.R.attr#pstsIndicatorColor}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.


          @attr name com.mitera.baobao:pstsIndicatorColor
        */
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.mitera.baobao.R.attr#pstsIndicatorHeight}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.


          @attr name com.mitera.baobao:pstsIndicatorHeight
        */
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 4;
        /**
          <p>This symbol is the offset where the {@link com.mitera.baobao.R.attr#pstsScrollOffset}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.


          @attr name com.mitera.baobao:pstsScrollOffset
        */
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 8;
        /**
          <p>This symbol is the offset where the {@link com.mitera.baobao.R.attr#pstsShouldExpand}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.


          @attr name com.mitera.baobao:pstsShouldExpand
        */
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 10;
        /**
          <p>This symbol is the offset where the {@link com.mitera.baobao.R.attr#pstsTabBackground}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.


          @attr name com.mitera.baobao:pstsTabBackground
        */
        public static final int PagerSlidingTabStrip_pstsTabBackground = 9;
        /**
          <p>This symbol is the offset where the {@link com.mitera.baobao.R.attr#pstsTabPaddingLeftRight}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.


          @attr name com.mitera.baobao:pstsTabPaddingLeftRight
        */
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
        /**
          <p>This symbol is the offset where the {@link com.mitera.baobao.R.attr#pstsTextAllCaps}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.


          @attr name com.mitera.baobao:pstsTextAllCaps
        */
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 11;
        /**
          <p>This symbol is the offset where the {@link com.mitera.baobao.R.attr#pstsUnderlineColor}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.


          @attr name com.mitera.baobao:pstsUnderlineColor
        */
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 2;
        /**
          <p>This symbol is the offset where the {@link com.mitera.baobao.R.attr#pstsUnderlineHeight}
          attribute's value can be found in the {@link #PagerSlidingTabStrip} array.


          @attr name com.mitera.baobao:pstsUnderlineHeight
        */
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 5;
    }
}
