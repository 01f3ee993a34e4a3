package com.telnofen.assistant;

public final class R {
    private R() {}

    public static final class anim {


        public static final int popup_bottom_hide=0x7f010018;


        public static final int popup_bottom_show=0x7f010019;


        public static final int popup_search_hide=0x7f01001a;


        public static final int popup_search_show=0x7f01001b;

        private anim() {}
    }

    public static final class array {


        public static final int channel_dataTypes=0x7f020000;


        public static final int home_btn_serial=0x7f020001;


        public static final int home_btn_support=0x7f020002;


        public static final int lineModes=0x7f020003;


        public static final int portTypes=0x7f020004;


        public static final int protocolTypes=0x7f020005;


        public static final int triggerModes=0x7f020006;

        private array() {}
    }

    public static final class color {


        public static final int background=0x7f05001c;


        public static final int black=0x7f050021;


        public static final int button_color=0x7f050028;


        public static final int colorAccent=0x7f05002b;


        public static final int colorPrimary=0x7f05002c;


        public static final int colorPrimaryDark=0x7f05002d;


        public static final int color_000=0x7f05002e;


        public static final int color_00a0e3=0x7f05002f;


        public static final int color_9794a1=0x7f050030;


        public static final int color_c3c3c3=0x7f050031;


        public static final int color_dedede=0x7f050032;


        public static final int color_fff=0x7f050033;


        public static final int default_text_color1=0x7f050034;


        public static final int default_text_color2=0x7f050035;


        public static final int default_text_color3=0x7f050036;


        public static final int default_text_color4=0x7f050037;


        public static final int default_text_gray1=0x7f050038;


        public static final int default_text_gray2=0x7f050039;


        public static final int default_text_gray3=0x7f05003a;


        public static final int default_text_gray4=0x7f05003b;


        public static final int edit_blue=0x7f050040;


        public static final int frag_text_blue=0x7f050045;


        public static final int frag_text_gray=0x7f050046;


        public static final int frag_text_red=0x7f050047;


        public static final int hex_1b89cd=0x7f050048;


        public static final int hex_9c9c9c=0x7f050049;


        public static final int hint_color=0x7f05004c;


        public static final int hint_color2=0x7f05004d;


        public static final int input_color=0x7f05004e;


        public static final int item_color=0x7f05004f;


        public static final int lightBlack=0x7f050050;


        public static final int line_darkgray=0x7f050051;


        public static final int line_gray=0x7f050052;


        public static final int login_color=0x7f050053;


        public static final int login_zhuce=0x7f050054;


        public static final int main_tips=0x7f050055;


        public static final int main_tips3=0x7f050056;


        public static final int purple_200=0x7f05006e;


        public static final int purple_500=0x7f05006f;


        public static final int purple_700=0x7f050070;


        public static final int teal_200=0x7f05007d;


        public static final int teal_700=0x7f05007e;


        public static final int text_color=0x7f05007f;


        public static final int text_color_item=0x7f050080;


        public static final int text_door=0x7f050081;


        public static final int title_click_background=0x7f050082;


        public static final int title_color=0x7f050083;


        public static final int transparent=0x7f050086;


        public static final int transparent_66=0x7f050087;


        public static final int video=0x7f050088;


        public static final int view_color=0x7f050089;


        public static final int white=0x7f05008a;

        private color() {}
    }

    public static final class dimen {


        public static final int activity_horizontal_margin=0x7f06004e;


        public static final int activity_vertical_margin=0x7f06004f;


        public static final int fab_margin=0x7f060059;


        public static final int input_ll_height=0x7f060064;


        public static final int portdatalines=0x7f060077;



        public static final int text_size_10=0x7f06007c;


        public static final int text_size_11=0x7f06007d;


        public static final int text_size_12=0x7f06007e;


        public static final int text_size_13=0x7f06007f;


        public static final int text_size_14=0x7f060080;


        public static final int text_size_15=0x7f060081;


        public static final int text_size_16=0x7f060082;


        public static final int text_size_17=0x7f060083;


        public static final int text_size_18=0x7f060084;


        public static final int text_size_19=0x7f060085;


        public static final int text_size_20=0x7f060086;


        public static final int text_size_21=0x7f060087;


        public static final int text_size_22=0x7f060088;


        public static final int text_size_23=0x7f060089;


        public static final int text_size_24=0x7f06008a;


        public static final int text_size_25=0x7f06008b;


        public static final int text_size_9=0x7f06008c;


        public static final int text_top_size=0x7f06008d;


        public static final int top_height=0x7f060096;

        private dimen() {}
    }

    public static final class drawable {


        public static final int bg_editview_blue=0x7f070057;


        public static final int bg_editview_normal=0x7f070058;


        public static final int bg_loading=0x7f070059;


        public static final int btn_ok_selector=0x7f07005e;


        public static final int buttonborder=0x7f070063;


        public static final int curner_button_bg=0x7f070064;


        public static final int custom_circle_progress_bar=0x7f070065;


        public static final int custom_dialog_style=0x7f070066;


        public static final int dbsx=0x7f070067;


        public static final int del=0x7f070068;


        public static final int edit_select=0x7f070069;


        public static final int ic_launcher=0x7f07006a;


        public static final int ic_launcher_background=0x7f07006b;


        public static final int ic_launcher_foreground=0x7f07006c;


        public static final int ic_launcher_logo=0x7f07006d;


        public static final int ic_launcher_round=0x7f07006e;


        public static final int icon_load=0x7f07006f;


        public static final int icon_more=0x7f070070;


        public static final int icon_ok_white=0x7f070071;


        public static final int kfxx=0x7f070072;


        public static final int listitem_border_blue=0x7f070073;


        public static final int listitem_border_red=0x7f070074;


        public static final int loading_data=0x7f070075;


        public static final int loading_rotate=0x7f070076;


        public static final int menu_back=0x7f070077;


        public static final int more=0x7f070078;


        public static final int noboder_withe_edittext=0x7f070079;


        public static final int notboder_edittext=0x7f07007a;


        public static final int rcgl=0x7f070087;


        public static final int select_background=0x7f070088;


        public static final int selecter_title_onclick=0x7f070089;


        public static final int set=0x7f07008a;


        public static final int shap_disabled=0x7f07008b;


        public static final int shap_no_select=0x7f07008c;


        public static final int shap_radiolist_checked=0x7f07008d;


        public static final int shap_select=0x7f07008e;


        public static final int shap_top_click_background=0x7f07008f;


        public static final int shap_top_noclick_background=0x7f070090;


        public static final int shap_warning=0x7f070091;


        public static final int switch_style_selected=0x7f070092;


        public static final int white_content_gray_border=0x7f070095;


        public static final int white_content_gray_border_normal=0x7f070096;


        public static final int white_content_gray_border_pressed=0x7f070097;

        private drawable() {}
    }

    public static final class id {


        public static final int aboutUs_rl=0x7f080006;


        public static final int aboutus_more=0x7f080007;


        public static final int ack_ascii=0x7f080029;


        public static final int ack_et=0x7f08002a;


        public static final int ack_hex=0x7f08002b;


        public static final int ack_sw_dataType=0x7f08002c;


        public static final int ack_title=0x7f08002d;


        public static final int action_settings=0x7f08003f;


        public static final int apply_grid=0x7f080047;


        public static final int apply_item_img=0x7f080048;


        public static final int apply_item_name=0x7f080049;


        public static final int apply_item_relayout=0x7f08004a;


        public static final int apply_mlistview=0x7f08004b;


        public static final int autoack_name=0x7f08004d;


        public static final int autoack_relayout=0x7f08004e;


        public static final int autoack_tv=0x7f08004f;


        public static final int baudrate_more=0x7f080050;


        public static final int baudrate_name=0x7f080051;


        public static final int baudrate_relayout=0x7f080052;


        public static final int baudrate_tv=0x7f080053;


        public static final int body=0x7f080056;


        public static final int bottom_view=0x7f080058;


        public static final int bt_chartClear=0x7f080059;


        public static final int bt_chartType=0x7f08005a;


        public static final int bt_chart_channel=0x7f08005b;


        public static final int bt_chart_trigger=0x7f08005c;


        public static final int bt_x_jia=0x7f08005d;


        public static final int bt_x_jian=0x7f08005e;


        public static final int bt_y_jia=0x7f08005f;


        public static final int bt_y_jian=0x7f080060;


        public static final int btn=0x7f080061;


        public static final int btn__cancel=0x7f080062;


        public static final int btn_agree=0x7f080063;


        public static final int btn_base_dialog_cancel=0x7f080064;


        public static final int btn_base_dialog_sure=0x7f080065;


        public static final int btn_bind=0x7f080066;


        public static final int btn_confirm=0x7f080067;


        public static final int btn_disagree=0x7f080068;


        public static final int btn_dropdown_confirm=0x7f080069;


        public static final int btn_layout=0x7f08006a;


        public static final int btn_open=0x7f08006b;


        public static final int btn_recevie_cancel=0x7f08006c;


        public static final int btn_selectport_confirm=0x7f08006d;


        public static final int btn_send_cancel=0x7f08006e;


        public static final int btn_setMaxMtu=0x7f08006f;


        public static final int btn_test=0x7f080070;


        public static final int buttom_view=0x7f080071;


        public static final int cancel_tv=0x7f080074;


        public static final int chart_relayout=0x7f080078;


        public static final int chartpoplayout=0x7f080079;


        public static final int checkVersion_more=0x7f08007a;


        public static final int checkVersion_rl=0x7f08007b;


        public static final int ckb_select=0x7f08007f;


        public static final int clearCache_rl=0x7f080080;


        public static final int clearcache_more=0x7f080081;


        public static final int control_relayout=0x7f080087;


        public static final int cycle_et=0x7f08008a;


        public static final int cycle_relayout=0x7f08008b;


        public static final int cycle_tv=0x7f08008c;


        public static final int dataBits_more=0x7f08008d;


        public static final int dataBits_name=0x7f08008e;


        public static final int dataBits_relayout=0x7f08008f;


        public static final int dataBits_tv=0x7f080090;


        public static final int data_et=0x7f080091;


        public static final int delayed_et=0x7f080094;


        public static final int delayed_tv=0x7f080095;


        public static final int ed_input=0x7f080098;


        public static final int ed_input_rl=0x7f080099;


        public static final int editauthority_layout=0x7f08009b;


        public static final int editlayout=0x7f08009c;


        public static final int escapechar_relayout=0x7f08009f;


        public static final int escapechar_tv=0x7f0800a0;


        public static final int et=0x7f0800a1;


        public static final int faceback_relayout=0x7f0800a4;


        public static final int fileName_et=0x7f0800a5;


        public static final int fileName_relayout=0x7f0800a6;


        public static final int fileName_tv=0x7f0800a7;


        public static final int fileType_relayout=0x7f0800a8;


        public static final int fileType_tv=0x7f0800a9;


        public static final int fragment=0x7f0800ae;


        public static final int head_tv=0x7f0800b0;


        public static final int hideData_tv=0x7f0800b1;


        public static final int img_blue=0x7f0800b8;


        public static final int img_del=0x7f0800b9;


        public static final int img_next=0x7f0800ba;


        public static final int interval_et=0x7f0800bc;


        public static final int interval_relayout=0x7f0800bd;


        public static final int interval_tv=0x7f0800be;


        public static final int item_cycle=0x7f0800c0;


        public static final int item_intrval=0x7f0800c1;


        public static final int item_name=0x7f0800c2;


        public static final int iv_loading_anim=0x7f0800c4;


        public static final int iv_top_back=0x7f0800c5;


        public static final int iv_top_ok=0x7f0800c6;


        public static final int l3=0x7f0800c7;


        public static final int l4=0x7f0800c8;


        public static final int layout_add=0x7f0800c9;


        public static final int layout_container=0x7f0800ca;


        public static final int layout_idle=0x7f0800cb;


        public static final int line1=0x7f0800cd;


        public static final int line2=0x7f0800ce;


        public static final int lineChart=0x7f0800d0;


        public static final int lineFeed_tv=0x7f0800d1;


        public static final int list_devices=0x7f0800d3;


        public static final int list_item_relayout=0x7f0800d5;


        public static final int list_scroll=0x7f0800d6;


        public static final int list_service=0x7f0800d7;


        public static final int ll_Pgrogress=0x7f0800d8;


        public static final int ll_loading_data_dialog=0x7f0800d9;


        public static final int loading_page=0x7f0800da;


        public static final int logMode_tv=0x7f0800db;


        public static final int log_layout=0x7f0800dc;


        public static final int logo=0x7f0800dd;


        public static final int luangage_more=0x7f0800de;


        public static final int luangage_name=0x7f0800df;


        public static final int luangage_relayout=0x7f0800e0;


        public static final int luangage_tv=0x7f0800e1;


        public static final int match_ascii=0x7f0800e2;


        public static final int match_et=0x7f0800e3;


        public static final int match_hex=0x7f0800e4;


        public static final int match_sw_dataType=0x7f0800e5;


        public static final int match_title=0x7f0800e6;


        public static final int message=0x7f0800e8;


        public static final int mlistview=0x7f0800ea;


        public static final int name_et=0x7f0800ec;


        public static final int number=0x7f0800f3;


        public static final int packagesize_et=0x7f0800f6;


        public static final int packagesize_relayout=0x7f0800f7;


        public static final int packagesize_tv=0x7f0800f8;


        public static final int parity_more=0x7f0800fa;


        public static final int parity_name=0x7f0800fb;


        public static final int parity_relayout=0x7f0800fc;


        public static final int parity_tv=0x7f0800fd;


        public static final int pb_progress_circle=0x7f0800fe;


        public static final int pd_Pgrogress=0x7f0800ff;


        public static final int pop_content=0x7f080100;


        public static final int pop_relayout=0x7f080101;


        public static final int poplayout=0x7f080102;


        public static final int porttype_name=0x7f080103;


        public static final int porttype_relayout=0x7f080104;


        public static final int positiveButton=0x7f080105;


        public static final int privacy_text=0x7f080106;


        public static final int privacypolicy_text=0x7f080107;


        public static final int private_ll=0x7f080108;


        public static final int progress=0x7f080109;


        public static final int progress_number=0x7f08010c;


        public static final int progress_percent=0x7f08010d;


        public static final int protocol_more=0x7f08010e;


        public static final int protocol_name=0x7f08010f;


        public static final int protocol_relayout=0x7f080110;


        public static final int protocol_tv=0x7f080111;


        public static final int receive_content_et=0x7f080113;


        public static final int receive_encode=0x7f080114;


        public static final int receive_hex=0x7f080115;


        public static final int receive_layout=0x7f080116;


        public static final int receiveconfg_relayout=0x7f080117;


        public static final int receivetitle_layout=0x7f080118;


        public static final int rightview=0x7f08011c;


        public static final int rl_top=0x7f08011d;


        public static final int saveFile_tv=0x7f08011e;


        public static final int savefile_relayout=0x7f08011f;


        public static final int searchlayout=0x7f08012e;


        public static final int selectFile_more=0x7f08012f;


        public static final int selectFile_name=0x7f080130;


        public static final int selectFile_relayout=0x7f080131;


        public static final int selectFile_tv=0x7f080132;


        public static final int send_hex=0x7f080134;


        public static final int send_interval_et=0x7f080135;


        public static final int send_layout=0x7f080136;


        public static final int sendconfg_relayout=0x7f080137;


        public static final int sender_content_et=0x7f080138;


        public static final int sender_encode=0x7f080139;


        public static final int sender_hex=0x7f08013a;


        public static final int sendfile_relayout=0x7f08013b;


        public static final int sendfile_tv=0x7f08013c;


        public static final int sendlist_view=0x7f08013d;


        public static final int sendpoplayout=0x7f08013e;


        public static final int sendtitle_layout=0x7f08013f;


        public static final int serialport_relayout=0x7f080140;


        public static final int stopBits_more=0x7f08014c;


        public static final int stopBits_name=0x7f08014d;


        public static final int stopBits_relayout=0x7f08014e;


        public static final int stopBits_tv=0x7f08014f;


        public static final int sw_cycle=0x7f080152;


        public static final int sw_dataType=0x7f080153;


        public static final int sw_enable=0x7f080154;


        public static final int sw_escapechar=0x7f080155;


        public static final int sw_hideData=0x7f080156;


        public static final int sw_lineFeed=0x7f080157;


        public static final int sw_logMode=0x7f080158;


        public static final int sw_saveFile=0x7f080159;


        public static final int sw_saveType=0x7f08015a;


        public static final int sw_sendfile=0x7f08015b;


        public static final int text=0x7f080165;


        public static final int title=0x7f08016a;


        public static final int title_tv=0x7f08016d;


        public static final int toolbar=0x7f08016e;


        public static final int topLayout=0x7f080170;


        public static final int tv_addMatchData=0x7f080172;


        public static final int tv_addSendData=0x7f080173;


        public static final int tv_base_dialog_description=0x7f080174;


        public static final int tv_base_dialog_title=0x7f080175;


        public static final int tv_binded=0x7f080176;


        public static final int tv_cancel=0x7f080177;


        public static final int tv_clearRecevieData=0x7f080178;


        public static final int tv_clearSendData=0x7f080179;


        public static final int tv_confirm=0x7f08017a;


        public static final int tv_customm=0x7f08017b;


        public static final int tv_deleteMatchData=0x7f08017c;


        public static final int tv_deleteSendData=0x7f08017d;


        public static final int tv_forwardMatchData=0x7f08017e;


        public static final int tv_forwardReceiveData=0x7f08017f;


        public static final int tv_forwardSendData=0x7f080180;


        public static final int tv_history=0x7f080181;


        public static final int tv_importMatchData=0x7f080182;


        public static final int tv_importSendData=0x7f080183;


        public static final int tv_loading_error=0x7f080184;


        public static final int tv_loading_show=0x7f080185;


        public static final int tv_loading_text=0x7f080186;


        public static final int tv_openPort=0x7f080187;


        public static final int tv_recevieSetting=0x7f080188;


        public static final int tv_searchData=0x7f080189;


        public static final int tv_sendData=0x7f08018a;


        public static final int tv_sendSetting=0x7f08018b;


        public static final int tv_top_add=0x7f08018c;


        public static final int tv_top_middle=0x7f08018d;


        public static final int tv_top_set=0x7f08018e;


        public static final int tv_top_title=0x7f08018f;


        public static final int tx_sender=0x7f080190;


        public static final int tx_sreceive=0x7f080191;


        public static final int txt=0x7f080192;


        public static final int txt_ascii=0x7f080193;


        public static final int txt_beian=0x7f080194;


        public static final int txt_clear=0x7f080195;


        public static final int txt_email=0x7f080196;


        public static final int txt_logInfo=0x7f080197;


        public static final int txt_mac=0x7f080198;


        public static final int txt_name=0x7f080199;


        public static final int txt_privacyagreement=0x7f08019a;


        public static final int txt_rssi=0x7f08019b;


        public static final int txt_rx=0x7f08019c;


        public static final int txt_title=0x7f08019d;


        public static final int txt_tx=0x7f08019e;


        public static final int txt_type=0x7f08019f;


        public static final int txt_uuid=0x7f0801a0;


        public static final int txt_version=0x7f0801a1;


        public static final int webView=0x7f0801a6;


        public static final int xmax_et=0x7f0801a9;


        public static final int xmax_relayout=0x7f0801aa;


        public static final int xmax_tv=0x7f0801ab;


        public static final int ymax_et=0x7f0801ac;


        public static final int ymax_relayout=0x7f0801ad;


        public static final int ymax_tv=0x7f0801ae;

        private id() {}
    }

    public static final class layout {


        public static final int activity_autoack=0x7f0b001c;


        public static final int activity_batchsend=0x7f0b001d;


        public static final int activity_bluetoothselect=0x7f0b001e;


        public static final int activity_feedback=0x7f0b001f;


        public static final int activity_main=0x7f0b0020;


        public static final int activity_operation=0x7f0b0021;


        public static final int activity_serial_port_normal=0x7f0b0022;


        public static final int activity_serialport_select=0x7f0b0023;


        public static final int activity_showweb=0x7f0b0024;


        public static final int activity_wave=0x7f0b0025;


        public static final int activity_welcome=0x7f0b0026;


        public static final int adapter_characteristic=0x7f0b0027;


        public static final int adapter_device=0x7f0b0028;


        public static final int adapter_service=0x7f0b0029;


        public static final int alert_dialog_progress=0x7f0b002a;


        public static final int autoacklist_item=0x7f0b002b;


        public static final int base_dialog_with_two_button=0x7f0b002c;


        public static final int base_loading_dialog=0x7f0b002d;


        public static final int batchsendlist_item=0x7f0b002e;


        public static final int batchsendsettings=0x7f0b002f;


        public static final int bottom_pop_listviewandinput=0x7f0b0030;


        public static final int bottom_pop_mlistview=0x7f0b0031;


        public static final int bottompop_list_item_del=0x7f0b0032;


        public static final int bottompop_list_item_text=0x7f0b0033;


        public static final int chartsettings=0x7f0b0034;


        public static final int dialog_privacy=0x7f0b0036;


        public static final int fragment_characteric_list=0x7f0b0037;


        public static final int fragment_characteric_operation=0x7f0b0038;


        public static final int fragment_service_list=0x7f0b0039;


        public static final int gridview_item_apply=0x7f0b003a;


        public static final int input_dialog=0x7f0b003b;


        public static final int layout_autoack_title=0x7f0b003c;


        public static final int layout_characteric_operation=0x7f0b003d;


        public static final int layout_characteric_operation_button=0x7f0b003e;


        public static final int layout_characteric_operation_et=0x7f0b003f;


        public static final int layout_title=0x7f0b0040;


        public static final int listview_item_apply=0x7f0b0041;


        public static final int loading_page=0x7f0b0042;


        public static final int loading_page_error=0x7f0b0043;


        public static final int loading_page_loading=0x7f0b0044;


        public static final int progress_dialog=0x7f0b0054;


        public static final int receivesettings=0x7f0b0055;


        public static final int sendsettings=0x7f0b0059;

        private layout() {}
    }

    public static final class menu {


        public static final int menu_main=0x7f0c0000;

        private menu() {}
    }

    public static final class mipmap {


        public static final int dbsx=0x7f0d0000;


        public static final int gray_back=0x7f0d0001;


        public static final int gzhb=0x7f0d0002;


        public static final int ic_blue_connected=0x7f0d0003;


        public static final int ic_blue_remote=0x7f0d0004;


        public static final int ic_enter=0x7f0d0005;


        public static final int ic_rssi=0x7f0d0006;


        public static final int kfxx=0x7f0d0007;


        public static final int lcsp=0x7f0d0008;


        public static final int lcsq=0x7f0d0009;


        public static final int ll=0x7f0d000a;


        public static final int loadig_img=0x7f0d000b;


        public static final int more=0x7f0d000c;


        public static final int rcgl=0x7f0d000d;


        public static final int switch_open=0x7f0d000e;


        public static final int switch_shut=0x7f0d000f;

        private mipmap() {}
    }

    public static final class string {


        public static final int aboutus=0x7f0e001b;


        public static final int ackmodule=0x7f0e001c;


        public static final int action_settings=0x7f0e001d;


        public static final int active_disconnected=0x7f0e001e;


        public static final int add=0x7f0e001f;


        public static final int additionalBits=0x7f0e0020;


        public static final int agree=0x7f0e0021;


        public static final int app_name=0x7f0e0022;


        public static final int asciitable=0x7f0e0023;


        public static final int autoack=0x7f0e0024;


        public static final int autoackmustbeHex=0x7f0e0025;


        public static final int b_needfile=0x7f0e0026;


        public static final int b_noapplication=0x7f0e0027;


        public static final int batchsending=0x7f0e0028;


        public static final int baudRate=0x7f0e0029;


        public static final int bind=0x7f0e002a;


        public static final int bindFirst=0x7f0e002b;


        public static final int btnClose=0x7f0e002c;


        public static final int btnOpen=0x7f0e002d;


        public static final int cancel=0x7f0e002e;


        public static final int channel=0x7f0e002f;


        public static final int channels=0x7f0e0030;


        public static final int characteristic=0x7f0e0031;


        public static final int characteristic_list=0x7f0e0032;


        public static final int chartDataTypes=0x7f0e0033;


        public static final int charttype_linner=0x7f0e0034;


        public static final int charttype_stepped=0x7f0e0035;


        public static final int checkVersion=0x7f0e0036;


        public static final int chinese=0x7f0e0037;


        public static final int clear=0x7f0e0038;


        public static final int clearCache=0x7f0e0039;


        public static final int close_notification=0x7f0e003a;


        public static final int companyName=0x7f0e003b;


        public static final int confirm=0x7f0e003c;


        public static final int connect=0x7f0e003d;


        public static final int connect_fail=0x7f0e003e;


        public static final int connected=0x7f0e003f;


        public static final int console=0x7f0e0040;


        public static final int current_language=0x7f0e0041;


        public static final int cycleSend=0x7f0e0042;


        public static final int cycleValue=0x7f0e0043;


        public static final int dataBitSize=0x7f0e0044;


        public static final int dataBits=0x7f0e0045;


        public static final int data_changed=0x7f0e0046;


        public static final int delayed=0x7f0e0047;


        public static final int delete=0x7f0e0048;


        public static final int deviceIsClosed=0x7f0e0049;


        public static final int dialogPrompt=0x7f0e004a;


        public static final int disabled=0x7f0e004b;


        public static final int disagree=0x7f0e004c;


        public static final int disconnect=0x7f0e004d;


        public static final int disconnected=0x7f0e004e;


        public static final int doItPrompt=0x7f0e004f;


        public static final int downloadfail=0x7f0e0050;


        public static final int enabled=0x7f0e0051;


        public static final int english=0x7f0e0052;


        public static final int enter=0x7f0e0053;


        public static final int escapechar=0x7f0e0054;


        public static final int exitPrompt=0x7f0e0055;


        public static final int feedback=0x7f0e0056;


        public static final int fileName=0x7f0e0057;


        public static final int fileisInvalid=0x7f0e0058;


        public static final int finished=0x7f0e0059;


        public static final int follow_system=0x7f0e005a;


        public static final int forward=0x7f0e005b;


        public static final int gpsNotifyMsg=0x7f0e005c;


        public static final int hideData=0x7f0e005d;


        public static final int history=0x7f0e005e;


        public static final int home_btn_serial_bluetooth=0x7f0e005f;


        public static final int home_btn_serial_typec=0x7f0e0060;


        public static final int home_btn_support=0x7f0e0061;


        public static final int importData=0x7f0e0062;


        public static final int inputData=0x7f0e0063;


        public static final int inputDataBits=0x7f0e0064;


        public static final int inputFileName=0x7f0e0065;


        public static final int inputInteger=0x7f0e0066;


        public static final int inputSentData=0x7f0e0067;


        public static final int isSending=0x7f0e0068;


        public static final int lineFeed=0x7f0e0069;


        public static final int loadSendData=0x7f0e006a;


        public static final int loading=0x7f0e006b;


        public static final int locationNotifyMsg=0x7f0e006c;


        public static final int logData=0x7f0e006d;


        public static final int logMode=0x7f0e006e;


        public static final int mac=0x7f0e006f;


        public static final int matchmodule=0x7f0e0070;


        public static final int maxlimit=0x7f0e0071;


        public static final int mustbeHex=0x7f0e0072;


        public static final int name=0x7f0e0073;


        public static final int needCloseFirst=0x7f0e0074;


        public static final int needSelectFile=0x7f0e0075;


        public static final int next=0x7f0e0076;


        public static final int noData=0x7f0e0077;


        public static final int noDevices=0x7f0e0078;


        public static final int noPermission=0x7f0e0079;


        public static final int nonewversion=0x7f0e007a;


        public static final int normaldebug=0x7f0e007b;


        public static final int notDataToForward=0x7f0e007c;


        public static final int notifyTitle=0x7f0e007d;


        public static final int open_notification=0x7f0e007e;


        public static final int packagesize=0x7f0e007f;


        public static final int parity=0x7f0e0080;


        public static final int policyDesc1=0x7f0e0081;


        public static final int policyDesc2=0x7f0e0082;


        public static final int portOpened=0x7f0e0083;


        public static final int portType=0x7f0e0084;


        public static final int previous=0x7f0e0085;


        public static final int privacyagreement=0x7f0e0086;


        public static final int privacypolicy=0x7f0e0087;


        public static final int protocol=0x7f0e0088;


        public static final int rawData=0x7f0e0089;


        public static final int read=0x7f0e008a;


        public static final int receivedData=0x7f0e008b;


        public static final int recordnumber=0x7f0e008c;


        public static final int remark=0x7f0e008d;


        public static final int sanNotifyMsg=0x7f0e008e;


        public static final int save=0x7f0e008f;


        public static final int saveFile=0x7f0e0090;


        public static final int saveType=0x7f0e0091;


        public static final int selectBluetooth=0x7f0e0093;


        public static final int selectFile=0x7f0e0094;


        public static final int select_language=0x7f0e0095;


        public static final int select_operation_type=0x7f0e0096;


        public static final int selectport=0x7f0e0097;


        public static final int send=0x7f0e0098;


        public static final int sendFile=0x7f0e0099;


        public static final int sendemail=0x7f0e009a;


        public static final int sentData=0x7f0e009b;


        public static final int serialport_receive=0x7f0e009c;


        public static final int serialport_send=0x7f0e009d;


        public static final int servererror=0x7f0e009e;


        public static final int service=0x7f0e009f;


        public static final int service_list=0x7f0e00a0;


        public static final int setMaxMtu=0x7f0e00a1;


        public static final int settings=0x7f0e00a2;


        public static final int start_scan=0x7f0e00a3;


        public static final int stop=0x7f0e00a5;


        public static final int stopBits=0x7f0e00a6;


        public static final int stop_scan=0x7f0e00a7;


        public static final int t_custom=0x7f0e00a8;


        public static final int test=0x7f0e00a9;


        public static final int trigger=0x7f0e00aa;


        public static final int type=0x7f0e00ab;


        public static final int unbinded=0x7f0e00ac;


        public static final int updatenow=0x7f0e00ad;


        public static final int updateprompt=0x7f0e00ae;


        public static final int write=0x7f0e00af;


        public static final int xyrangeout=0x7f0e00b0;

        private string() {}
    }

    public static final class style {


        public static final int AlertDialog=0x7f0f0000;


        public static final int AlertDialog_Negative=0x7f0f0003;


        public static final int AlertDialog_Positive=0x7f0f0004;


        public static final int AppTheme_DialogNoTitle=0x7f0f0008;


        public static final int DialogNoTitle=0x7f0f00a5;


        public static final int MyActionBarTitleText=0x7f0f00a6;


        public static final int PopupAnimation=0x7f0f00b1;


        public static final int PopupBottomAnimation=0x7f0f00b2;


        public static final int Theme_Assistant=0x7f0f0116;


        public static final int Theme_Assistant_NoActionBar=0x7f0f0117;


        public static final int Theme_Assistant_PopupOverlay=0x7f0f0118;


        public static final int content=0x7f0f016e;


        public static final int dialog_no_title=0x7f0f016f;


        public static final int editTextStyle=0x7f0f0170;


        public static final int edittext=0x7f0f0171;


        public static final int home_grid=0x7f0f0172;


        public static final int input=0x7f0f0173;


        public static final int largeButton=0x7f0f0174;


        public static final int listButton=0x7f0f0175;


        public static final int mProgress_circle=0x7f0f0176;


        public static final int midleButton=0x7f0f0177;


        public static final int rangleButton=0x7f0f0178;


        public static final int receiveEditTextLines=0x7f0f0179;


        public static final int smallButton=0x7f0f017a;


        public static final int title_big=0x7f0f017b;


        public static final int title_big16=0x7f0f017c;


        public static final int title_middle=0x7f0f017d;


        public static final int title_small=0x7f0f017e;


        public static final int title_top=0x7f0f017f;

        private style() {}
    }

    public static final class xml {


        public static final int file_paths=0x7f110000;


        public static final int network_security_config=0x7f110001;

        private xml() {}
    }
}
