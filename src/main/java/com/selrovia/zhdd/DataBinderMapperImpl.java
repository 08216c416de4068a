/*
 * Resolves Android layout resource ids and root-view tags to the binding classes that bind them,
 * for the androidx data binding framework that calls these overrides. A static SparseIntArray
 * turns each R.layout id into a local index. getDataBinder divides that index by fifty to pick one
 * of six createBindingGroup methods, which compares the view's tag with the exact
 * "layout/<name>_0" string for that index and either constructs the binding or throws
 * IllegalArgumentException. getLayoutId runs the other way, from tag string to R.layout id through
 * the nested LayoutTagMap, and convertBrIdToString names the BR ids held in InnerBrLookup. All
 * lookup state is static, filled by class initializers and only read by the methods shown, while
 * collectDependencies hands the framework one further mapper.
 */
package com.selrovia.zhdd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.databinding.AboutUsBindingImpl;
import com.selrovia.zhdd.databinding.ActivityUserLoginBindingImpl;
import com.selrovia.zhdd.databinding.ActivityUserNoteInputBindingImpl;
import com.selrovia.zhdd.databinding.ActivityWelcomeBindingImpl;
import com.selrovia.zhdd.databinding.ActivityWebBindingImpl;
import com.selrovia.zhdd.databinding.ActivityFileReaderWebBindingImpl;
import com.selrovia.zhdd.databinding.ActivityAboutUsBindingImpl;
import com.selrovia.zhdd.databinding.ActivitySettingBindingImpl;
import com.selrovia.zhdd.databinding.FragmentHomeChildBindingImpl;
import com.selrovia.zhdd.databinding.FragmentMeBindingImpl;
import com.selrovia.zhdd.databinding.FragmentHomeBindingImpl;
import com.selrovia.zhdd.databinding.ActivitySetHbBindingImpl;
import com.selrovia.zhdd.databinding.ActivityCompoundHbBindingImpl;
import com.selrovia.zhdd.databinding.ActivityPlayerBindingImpl;
import com.selrovia.zhdd.databinding.IncludeTitleBarBindingImpl;
import com.selrovia.zhdd.databinding.AddEnvironmentConfigBindingImpl;
import com.selrovia.zhdd.databinding.ArticleBindingImpl;
import com.selrovia.zhdd.databinding.ArticlesAndNewsDetailsBindingImpl;
import com.selrovia.zhdd.databinding.ArticlesMenuBindingImpl;
import com.selrovia.zhdd.databinding.AudioCourseChildBindingImpl;
import com.selrovia.zhdd.databinding.AudioCourseTypeAudioBindingImpl;
import com.selrovia.zhdd.databinding.AudioCourseTypeChildBindingImpl;
import com.selrovia.zhdd.databinding.AuthCompanyBindingImpl;
import com.selrovia.zhdd.databinding.BalanceBindingImpl;
import com.selrovia.zhdd.databinding.BindingPhoneBindingImpl;
import com.selrovia.zhdd.databinding.BusinessCardAdvancedSettingsBindingImpl;
import com.selrovia.zhdd.databinding.BusinessCardBindingImpl;
import com.selrovia.zhdd.databinding.BusinessSchoolBindingImpl;
import com.selrovia.zhdd.databinding.CardCodeBindingImpl;
import com.selrovia.zhdd.databinding.ChapterViewBindingImpl;
import com.selrovia.zhdd.databinding.ChooseAddressBindingImpl;
import com.selrovia.zhdd.databinding.ChooseExpertBindingImpl;
import com.selrovia.zhdd.databinding.ChooseTemplateBindinngImpl;
import com.selrovia.zhdd.databinding.CommonPosterBindingImpl;
import com.selrovia.zhdd.databinding.ComonWebBindingImpl;
import com.selrovia.zhdd.databinding.CompanyTestBindingImpl;
import com.selrovia.zhdd.databinding.CompanyVipBindingImpl;
import com.selrovia.zhdd.databinding.ConfirmOrderBindingImpl;
import com.selrovia.zhdd.databinding.ContactUsBindingImpl;
import com.selrovia.zhdd.databinding.CourseBindingImpl;
import com.selrovia.zhdd.databinding.CourseChildIndexBindingImpl;
import com.selrovia.zhdd.databinding.CourseCollectionBindingImpl;
import com.selrovia.zhdd.databinding.CourseDetailsBindingImpl;
import com.selrovia.zhdd.databinding.CourseDetailsV2BindingImpl;
import com.selrovia.zhdd.databinding.CourseFileBindingImpl;
import com.selrovia.zhdd.databinding.CourseInfoBindingImpl;
import com.selrovia.zhdd.databinding.CoursePlayHistoryBindingImpl;
import com.selrovia.zhdd.databinding.CourseSearchBindingImpl;
import com.selrovia.zhdd.databinding.CourseTypeBindingImpl;
import com.selrovia.zhdd.databinding.CourseTypeChildBindingImpl;
import com.selrovia.zhdd.databinding.CourserCommonChildBindingImpl;
import com.selrovia.zhdd.databinding.CourserFileV2BindingImpl;
import com.selrovia.zhdd.databinding.CourserHomeBindingImpl;
import com.selrovia.zhdd.databinding.CourserHomeV2BindingImpl;
import com.selrovia.zhdd.databinding.CourserHomeV3BindingImpl;
import com.selrovia.zhdd.databinding.CourserRecommendBindingImpl;
import com.selrovia.zhdd.databinding.CourserTiktokBindingImpl;
import com.selrovia.zhdd.databinding.CourserV2InfoBindingImpl;
import com.selrovia.zhdd.databinding.CustomerBindingImpl;
import com.selrovia.zhdd.databinding.DataCenterBindingImpl;
import com.selrovia.zhdd.databinding.DataPackageChildBindingImpl;
import com.selrovia.zhdd.databinding.DataPackageDetailsBindingImpl;
import com.selrovia.zhdd.databinding.DataPackageInfoBindingImpl;
import com.selrovia.zhdd.databinding.DeprecatedHomeBindingImpl;
import com.selrovia.zhdd.databinding.DeprecatedMainViewBindingImpl;
import com.selrovia.zhdd.databinding.Download2BindingImpl;
import com.selrovia.zhdd.databinding.DownloadBindingImpl;
import com.selrovia.zhdd.databinding.DownloadedBindingImpl;
import com.selrovia.zhdd.databinding.Downloading2BindingImpl;
import com.selrovia.zhdd.databinding.DownloadingBindingImpl;
import com.selrovia.zhdd.databinding.EditTeamInfoBindingImpl;
import com.selrovia.zhdd.databinding.EnvironmentSwitchBindingImpl;
import com.selrovia.zhdd.databinding.EventChildBindingImpl;
import com.selrovia.zhdd.databinding.EventChildV2BindingImpl;
import com.selrovia.zhdd.databinding.EventCreateBindingImpl;
import com.selrovia.zhdd.databinding.EventDetailsBindingImpl;
import com.selrovia.zhdd.databinding.EventManageBindingImpl;
import com.selrovia.zhdd.databinding.EventPostBindingImpl;
import com.selrovia.zhdd.databinding.EventPublicBindingImpl;
import com.selrovia.zhdd.databinding.EventPublicV2BindingImpl;
import com.selrovia.zhdd.databinding.EventSignedCodeBindingImpl;
import com.selrovia.zhdd.databinding.EventSubChildBindingImpl;
import com.selrovia.zhdd.databinding.EventViewBindingImpl;
import com.selrovia.zhdd.databinding.ExpertBindingImpl;
import com.selrovia.zhdd.databinding.ExpertCourseBindingImpl;
import com.selrovia.zhdd.databinding.ExpertIntroduceBindingImpl;
import com.selrovia.zhdd.databinding.ExpertDetailsBindingImpl;
import com.selrovia.zhdd.databinding.ExpertSearchBindingImpl;
import com.selrovia.zhdd.databinding.FileChildBindingImpl;
import com.selrovia.zhdd.databinding.FileChildV2BindingImpl;
import com.selrovia.zhdd.databinding.FileHomeBindingImpl;
import com.selrovia.zhdd.databinding.FileHomeV2BindingImpl;
import com.selrovia.zhdd.databinding.FileOnLineBindingImpl;
import com.selrovia.zhdd.databinding.FileResourceBindingImpl;
import com.selrovia.zhdd.databinding.FragmentHostBindingImpl;
import com.selrovia.zhdd.databinding.GoodsDetailsBindingImpl;
import com.selrovia.zhdd.databinding.GroupChildV2BindingImpl;
import com.selrovia.zhdd.databinding.GroupCodeBindingImpl;
import com.selrovia.zhdd.databinding.GroupCourseBindingImpl;
import com.selrovia.zhdd.databinding.GroupDetailsBindingImpl;
import com.selrovia.zhdd.databinding.GroupEventBindingImpl;
import com.selrovia.zhdd.databinding.GroupEventChildBindingImpl;
import com.selrovia.zhdd.databinding.GroupFileBindingImpl;
import com.selrovia.zhdd.databinding.GroupSquareV2BindingImpl;
import com.selrovia.zhdd.databinding.GroupSquareViewBindingImpl;
import com.selrovia.zhdd.databinding.GroupViewBindingImpl;
import com.selrovia.zhdd.databinding.GuideVIPBindingImpl;
import com.selrovia.zhdd.databinding.HomeV2BindingImpl;
import com.selrovia.zhdd.databinding.HomeViewBindingImpl;
import com.selrovia.zhdd.databinding.HomeViewV3BindingImpl;
import com.selrovia.zhdd.databinding.InComeRecordBindingImpl;
import com.selrovia.zhdd.databinding.InputCodeBindingImpl;
import com.selrovia.zhdd.databinding.InviteBindingImpl;
import com.selrovia.zhdd.databinding.LableChangeBindingImpl;
import com.selrovia.zhdd.databinding.LayoutToolbarBindingImpl;
import com.selrovia.zhdd.databinding.LiveCourseBookingBindingImpl;
import com.selrovia.zhdd.databinding.LiveCourseDetailsBindingImpl;
import com.selrovia.zhdd.databinding.LocalAudioPlayBidingImpl;
import com.selrovia.zhdd.databinding.LiveCourserV2BindingImpl;
import com.selrovia.zhdd.databinding.LiveCourserV3BindingImpl;
import com.selrovia.zhdd.databinding.LivePostBindingImpl;
import com.selrovia.zhdd.databinding.LocalCoursePlayBindingImpl;
import com.selrovia.zhdd.databinding.LogInBindingImpl;
import com.selrovia.zhdd.databinding.MainViewBindingImpl;
import com.selrovia.zhdd.databinding.ManageTeamMemberBindingImpl;
import com.selrovia.zhdd.databinding.MemberBindingImpl;
import com.selrovia.zhdd.databinding.MemberHomeBindingImpl;
import com.selrovia.zhdd.databinding.MemberInfoBindingImpl;
import com.selrovia.zhdd.databinding.MemberInfoChildBindingImpl;
import com.selrovia.zhdd.databinding.MessageHomeBindingImpl;
import com.selrovia.zhdd.databinding.MicVipBindingImpl;
import com.selrovia.zhdd.databinding.MicWebSiteBindingImpl;
import com.selrovia.zhdd.databinding.MineBindingImpl;
import com.selrovia.zhdd.databinding.MineBindingV2Impl;
import com.selrovia.zhdd.databinding.MineEventBindingImpl;
import com.selrovia.zhdd.databinding.MineEventChildBindingImpl;
import com.selrovia.zhdd.databinding.MomentBindingImpl;
import com.selrovia.zhdd.databinding.MomentChildBindingImpl;
import com.selrovia.zhdd.databinding.MomentChildV3BindingImpl;
import com.selrovia.zhdd.databinding.MomentV3BindingImpl;
import com.selrovia.zhdd.databinding.MultiPostPreviewBindingImpl;
import com.selrovia.zhdd.databinding.NewMomentFragmentBindingImpl;
import com.selrovia.zhdd.databinding.NewsBindingImpl;
import com.selrovia.zhdd.databinding.NewsChildBindingImpl;
import com.selrovia.zhdd.databinding.NotificationMessageBindingImpl;
import com.selrovia.zhdd.databinding.OrderChildBindingImpl;
import com.selrovia.zhdd.databinding.OrderRecordBindingImpl;
import com.selrovia.zhdd.databinding.PayStateBindingImpl;
import com.selrovia.zhdd.databinding.PaySuccessBindingImpl;
import com.selrovia.zhdd.databinding.PayedCourseBindingImpl;
import com.selrovia.zhdd.databinding.PersonalDownloadCodingImpl;
import com.selrovia.zhdd.databinding.PersonalVipBindingImpl;
import com.selrovia.zhdd.databinding.PhysicsLayoutBindingImpl;
import com.selrovia.zhdd.databinding.PostShareBindingImpl;
import com.selrovia.zhdd.databinding.PostStickerConfigBindingImpl;
import com.selrovia.zhdd.databinding.PreviewPostBindingImpl;
import com.selrovia.zhdd.databinding.PromotionBindingImpl;
import com.selrovia.zhdd.databinding.PromotionChildBindingImpl;
import com.selrovia.zhdd.databinding.PublishBindingImpl;
import com.selrovia.zhdd.databinding.ResourceLinkerBindingImpl;
import com.selrovia.zhdd.databinding.ResourceViewDetailsBindingImpl;
import com.selrovia.zhdd.databinding.ResourceVisitCountBindingImpl;
import com.selrovia.zhdd.databinding.RightDetailsFragmentBindingImpl;
import com.selrovia.zhdd.databinding.SearchHomeBindingImpl;
import com.selrovia.zhdd.databinding.SearchHomeEventBindingImpl;
import com.selrovia.zhdd.databinding.SecondCourseChildBindingImpl;
import com.selrovia.zhdd.databinding.SelectedMenuBindingImpl;
import com.selrovia.zhdd.databinding.SettingBindingImpl;
import com.selrovia.zhdd.databinding.ShareType1BindingImpl;
import com.selrovia.zhdd.databinding.ShareType2BindingImpl;
import com.selrovia.zhdd.databinding.ShareType3BindingImpl;
import com.selrovia.zhdd.databinding.SharedLinkedBindingImpl;
import com.selrovia.zhdd.databinding.SiginFormMeBindingImpl;
import com.selrovia.zhdd.databinding.SimpleCourserSearchBindingImpl;
import com.selrovia.zhdd.databinding.SimpleExpertBindingImpl;
import com.selrovia.zhdd.databinding.SimpleVideoBindingImpl;
import com.selrovia.zhdd.databinding.SimpleVideoV2BindingImpl;
import com.selrovia.zhdd.databinding.SingleTypeCourserBindingImpl;
import com.selrovia.zhdd.databinding.SplashViewBindingImpl;
import com.selrovia.zhdd.databinding.StickerBindingImpl;
import com.selrovia.zhdd.databinding.SystemMessageBindingImpl;
import com.selrovia.zhdd.databinding.TeamManageBindingImpl;
import com.selrovia.zhdd.databinding.TemporaryVipBindingImpl;
import com.selrovia.zhdd.databinding.TencentFileBindingImpl;
import com.selrovia.zhdd.databinding.TicketFactoryBindingImpl;
import com.selrovia.zhdd.databinding.TicketTypeViewBindingImpl;
import com.selrovia.zhdd.databinding.TiktokBindingImpl;
import com.selrovia.zhdd.databinding.ToolsHomeBindingImpl;
import com.selrovia.zhdd.databinding.TypeLabelBindingImpl;
import com.selrovia.zhdd.databinding.TypePersonInfoBindingImpl;
import com.selrovia.zhdd.databinding.UnPublishMethodBindingImpl;
import com.selrovia.zhdd.databinding.UpLoadBindingImpl;
import com.selrovia.zhdd.databinding.UpdateBusinessCardCompanyServiceBindingImpl;
import com.selrovia.zhdd.databinding.UpdateCompanyServiceBindingImpl;
import com.selrovia.zhdd.databinding.VersionBindingImpl;
import com.selrovia.zhdd.databinding.ViewerHistoryBindingImpl;
import com.selrovia.zhdd.databinding.VipRightBindingImpl;
import com.selrovia.zhdd.databinding.VipRightDetailBindingImpl;
import com.selrovia.zhdd.databinding.VisitorDetailsBindingImpl;
import com.selrovia.zhdd.databinding.VisitorRecordChildBindingImpl;
import com.selrovia.zhdd.databinding.WhiteBookBindingImpl;
import com.selrovia.zhdd.databinding.WithDrawBindingImpl;
import com.selrovia.zhdd.databinding.WithDrawRecordBindingImpl;
import com.selrovia.zhdd.databinding.WithDrawSuccessBindingImpl;
import com.selrovia.zhdd.databinding.WorkbenchBindingImpl;
import com.selrovia.zhdd.databinding.YouLiaoBindingImpl;
import com.selrovia.zhdd.databinding.YouLiaoChildBindingImpl;
import com.selrovia.zhdd.databinding.YouLiaoEventBindingImpl;
import com.selrovia.zhdd.databinding.YuShopOrderBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers only for the layouts put into layoutIds; every other R.layout id gives
 * null from getDataBinder. The local indices are this class's own numbering. They are neither R
 * ids nor BR ids, and their one requirement is to agree with the case labels in the group methods,
 * which use the same numbers unchanged rather than offsets within a group.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each R.layout id to a local index from 1 to 195. Index 0 is never stored because
   * SparseIntArray.get returns 0 for a missing key, and both getDataBinder methods read 0 as "not
   * a layout of this mapper". The capacity of 190 is close to the 195 entries here; more entries
   * still fit because the array grows.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(190);

  static {
    // Every index below must be unique and equal to the case label that tests the same layout's
    // tag, because getDataBinder dispatches on the index and only then does the case check the
    // tag. If two layouts swapped indices, both bind calls would throw IllegalArgumentException
    // rather than build the wrong class. Indices 1 to 190 follow the order of the layout names.
    // The block makes 212 puts against an initial capacity of 190, so the backing arrays grow
    // while the class loads.
    layoutIds.put(R.layout.activity_about_us, 1);
    layoutIds.put(R.layout.activity_add_enviroment_config, 2);
    layoutIds.put(R.layout.activity_article_details, 3);
    layoutIds.put(R.layout.activity_audio_course_type, 4);
    layoutIds.put(R.layout.activity_auth_company, 5);
    layoutIds.put(R.layout.activity_binding_phone, 6);
    layoutIds.put(R.layout.activity_business_card, 7);
    layoutIds.put(R.layout.activity_business_card_advanced_settings, 8);
    layoutIds.put(R.layout.activity_business_school, 9);
    layoutIds.put(R.layout.activity_card_code, 10);
    layoutIds.put(R.layout.activity_choose_address, 11);
    layoutIds.put(R.layout.activity_choose_expert, 12);
    layoutIds.put(R.layout.activity_choose_template, 13);
    layoutIds.put(R.layout.activity_circle_code, 14);
    layoutIds.put(R.layout.activity_circle_details, 15);
    layoutIds.put(R.layout.activity_common_poster, 16);
    layoutIds.put(R.layout.activity_company_test, 17);
    layoutIds.put(R.layout.activity_confirm_order, 18);
    layoutIds.put(R.layout.activity_contact_us, 19);
    layoutIds.put(R.layout.activity_course_colletion, 20);
    layoutIds.put(R.layout.activity_course_details_v2, 21);
    layoutIds.put(R.layout.activity_course_file, 22);
    layoutIds.put(R.layout.activity_course_home, 23);
    layoutIds.put(R.layout.activity_course_play_history, 24);
    layoutIds.put(R.layout.activity_course_type, 25);
    layoutIds.put(R.layout.activity_courser_search, 26);
    layoutIds.put(R.layout.activity_customer, 27);
    layoutIds.put(R.layout.activity_data_center, 28);
    layoutIds.put(R.layout.activity_datapackage_details, 29);
    layoutIds.put(R.layout.activity_donwload2, 30);
    layoutIds.put(R.layout.activity_download, 31);
    layoutIds.put(R.layout.activity_downloading, 32);
    layoutIds.put(R.layout.activity_edit_team_info, 33);
    layoutIds.put(R.layout.activity_emvroment_switch, 34);
    layoutIds.put(R.layout.activity_event_create, 35);
    layoutIds.put(R.layout.activity_event_details, 36);
    layoutIds.put(R.layout.activity_event_post, 37);
    layoutIds.put(R.layout.activity_event_public, 38);
    layoutIds.put(R.layout.activity_evet_manage, 39);
    layoutIds.put(R.layout.activity_expert_details, 40);
    layoutIds.put(R.layout.activity_expert_search, 41);
    layoutIds.put(R.layout.activity_file_home, 42);
    layoutIds.put(R.layout.activity_file_online, 43);
    layoutIds.put(R.layout.activity_file_resource_type, 44);
    layoutIds.put(R.layout.activity_fragement_host, 45);
    layoutIds.put(R.layout.activity_goods_details, 46);
    layoutIds.put(R.layout.activity_group_square, 47);
    layoutIds.put(R.layout.activity_guide_vip, 48);
    layoutIds.put(R.layout.activity_input_message_code, 49);
    layoutIds.put(R.layout.activity_invite, 50);
    layoutIds.put(R.layout.activity_layble_change, 51);
    layoutIds.put(R.layout.activity_live_course_details, 52);
    layoutIds.put(R.layout.activity_live_course_order, 53);
    layoutIds.put(R.layout.activity_live_post, 54);
    layoutIds.put(R.layout.activity_local_course_play, 55);
    // Worked path for one layout: getDataBinder(component, view, R.layout.activity_login) reads 56
    // here and computes (56 - 1) / 50 = 1. It calls createBindingGroup1, where case 56 needs the
    // tag "layout/activity_login_0" to return a LogInBindingImpl; any other tag, including one
    // from another listed layout, throws there.
    layoutIds.put(R.layout.activity_login, 56);
    // activity_main, deprecate_activity_main and activity_main_v1 are three separate layouts with
    // their own indices, 57, 116 and 211. They fall in groups 1, 2 and 4, since 56 / 50 = 1, 115 /
    // 50 = 2 and 210 / 50 = 4 in integer division, and each builds a different binding class.
    layoutIds.put(R.layout.activity_main, 57);
    layoutIds.put(R.layout.activity_manage_team_member, 58);
    layoutIds.put(R.layout.activity_member, 59);
    layoutIds.put(R.layout.activity_member_home, 60);
    layoutIds.put(R.layout.activity_member_info, 61);
    layoutIds.put(R.layout.activity_message_home, 62);
    layoutIds.put(R.layout.activity_mic_vip, 63);
    layoutIds.put(R.layout.activity_mic_web_site, 64);
    layoutIds.put(R.layout.activity_mine_evennt, 65);
    layoutIds.put(R.layout.activity_muti_post_preview, 66);
    layoutIds.put(R.layout.activity_my_pay_course, 67);
    layoutIds.put(R.layout.activity_news, 68);
    layoutIds.put(R.layout.activity_notifation_message, 69);
    layoutIds.put(R.layout.activity_order_record, 70);
    layoutIds.put(R.layout.activity_pay_state, 71);
    layoutIds.put(R.layout.activity_pay_success, 72);
    layoutIds.put(R.layout.activity_personal_download_code, 73);
    layoutIds.put(R.layout.activity_physics_layout, 74);
    layoutIds.put(R.layout.activity_post_share, 75);
    layoutIds.put(R.layout.activity_post_sticker_config, 76);
    layoutIds.put(R.layout.activity_prew_post, 77);
    layoutIds.put(R.layout.activity_promotion, 78);
    layoutIds.put(R.layout.activity_publish, 79);
    layoutIds.put(R.layout.activity_resource_linked, 80);
    layoutIds.put(R.layout.activity_resource_view_details, 81);
    layoutIds.put(R.layout.activity_search_home, 82);
    layoutIds.put(R.layout.activity_selected_menue, 83);
    layoutIds.put(R.layout.activity_setting, 84);
    layoutIds.put(R.layout.activity_sigin_form_me, 85);
    layoutIds.put(R.layout.activity_simple_video_v2, 86);
    layoutIds.put(R.layout.activity_singined_code, 87);
    layoutIds.put(R.layout.activity_single_type_courser, 88);
    layoutIds.put(R.layout.activity_splash, 89);
    layoutIds.put(R.layout.activity_sticker, 90);
    layoutIds.put(R.layout.activity_system_message, 91);
    layoutIds.put(R.layout.activity_team_manage, 92);
    layoutIds.put(R.layout.activity_temporary_vip, 93);
    layoutIds.put(R.layout.activity_tencent_file, 94);
    layoutIds.put(R.layout.activity_ticket_factory, 95);
    layoutIds.put(R.layout.activity_tickets_type_mange, 96);
    layoutIds.put(R.layout.activity_tiktok, 97);
    layoutIds.put(R.layout.activity_tools_home, 98);
    layoutIds.put(R.layout.activity_type_lable, 99);
    layoutIds.put(R.layout.activity_type_person_info, 100);
    layoutIds.put(R.layout.activity_un_publish_method, 101);
    layoutIds.put(R.layout.activity_update_card_company_service, 102);
    layoutIds.put(R.layout.activity_update_company_service, 103);
    layoutIds.put(R.layout.activity_upload, 104);
    layoutIds.put(R.layout.activity_version_info, 105);
    layoutIds.put(R.layout.activity_viewer_history, 106);
    layoutIds.put(R.layout.activity_vip_home_page, 107);
    layoutIds.put(R.layout.activity_vip_right, 108);
    layoutIds.put(R.layout.activity_vip_right_details, 109);
    layoutIds.put(R.layout.activity_visitor_details, 110);
    layoutIds.put(R.layout.activity_web_view, 111);
    layoutIds.put(R.layout.activity_white_book, 112);
    layoutIds.put(R.layout.activity_with_draw, 113);
    layoutIds.put(R.layout.activity_with_draw_scuess, 114);
    layoutIds.put(R.layout.activity_yu_shop_order, 115);
    layoutIds.put(R.layout.deprecate_activity_main, 116);
    layoutIds.put(R.layout.deprecated_fragment_home, 117);
    layoutIds.put(R.layout.fragment_article, 118);
    layoutIds.put(R.layout.fragment_article_menue, 119);
    layoutIds.put(R.layout.fragment_audio_course_child, 120);
    layoutIds.put(R.layout.fragment_audio_course_type_child, 121);
    layoutIds.put(R.layout.fragment_chapter, 122);
    layoutIds.put(R.layout.fragment_company_vip, 123);
    layoutIds.put(R.layout.fragment_course, 124);
    layoutIds.put(R.layout.fragment_course_child_index, 125);
    layoutIds.put(R.layout.fragment_course_home, 126);
    layoutIds.put(R.layout.fragment_course_home_v3, 127);
    layoutIds.put(R.layout.fragment_course_info, 128);
    layoutIds.put(R.layout.fragment_course_type_child, 129);
    layoutIds.put(R.layout.fragment_courser_common_child, 130);
    layoutIds.put(R.layout.fragment_courser_file, 131);
    layoutIds.put(R.layout.fragment_courser_recomond, 132);
    layoutIds.put(R.layout.fragment_courser_tiktok, 133);
    layoutIds.put(R.layout.fragment_courser_v2_info, 134);
    layoutIds.put(R.layout.fragment_datapackage_child, 135);
    layoutIds.put(R.layout.fragment_datapackage_info, 136);
    layoutIds.put(R.layout.fragment_downloaded, 137);
    layoutIds.put(R.layout.fragment_downloading, 138);
    layoutIds.put(R.layout.fragment_event, 139);
    layoutIds.put(R.layout.fragment_event_child, 140);
    layoutIds.put(R.layout.fragment_event_child_v2, 141);
    layoutIds.put(R.layout.fragment_event_public, 142);
    layoutIds.put(R.layout.fragment_event_sub_child, 143);
    layoutIds.put(R.layout.fragment_expert, 144);
    layoutIds.put(R.layout.fragment_file_child, 145);
    layoutIds.put(R.layout.fragment_file_child_v2, 146);
    layoutIds.put(R.layout.fragment_file_home, 147);
    layoutIds.put(R.layout.fragment_group, 148);
    layoutIds.put(R.layout.fragment_group_child, 149);
    layoutIds.put(R.layout.fragment_group_course, 150);
    // Group boundaries fall wherever the name order puts them. fragment_group_course at 150 gives
    // (150 - 1) / 50 = 2 and is built in createBindingGroup2, while fragment_group_event_child at
    // 151 gives 3 and is built in createBindingGroup3. Renumbering any entry means changing its
    // case label and moving that case into the group method the new index selects.
    layoutIds.put(R.layout.fragment_group_event_child, 151);
    layoutIds.put(R.layout.fragment_group_evet, 152);
    layoutIds.put(R.layout.fragment_group_file, 153);
    layoutIds.put(R.layout.fragment_group_squar, 154);
    layoutIds.put(R.layout.fragment_home, 155);
    layoutIds.put(R.layout.fragment_home_v2, 156);
    layoutIds.put(R.layout.fragment_home_v3, 157);
    layoutIds.put(R.layout.fragment_income_record_layout, 158);
    layoutIds.put(R.layout.fragment_livecourse, 159);
    layoutIds.put(R.layout.fragment_livecourse_v3, 160);
    layoutIds.put(R.layout.fragment_member_info_child, 161);
    layoutIds.put(R.layout.fragment_mine, 162);
    layoutIds.put(R.layout.fragment_mine_event, 163);
    layoutIds.put(R.layout.fragment_mine_v2, 164);
    layoutIds.put(R.layout.fragment_moment_child, 165);
    layoutIds.put(R.layout.fragment_moment_child_v3, 166);
    layoutIds.put(R.layout.fragment_monment, 167);
    layoutIds.put(R.layout.fragment_news_child, 168);
    layoutIds.put(R.layout.fragment_order_child, 169);
    layoutIds.put(R.layout.fragment_personal_vip, 170);
    layoutIds.put(R.layout.fragment_promotion, 171);
    layoutIds.put(R.layout.fragment_resource_visit_count, 172);
    layoutIds.put(R.layout.fragment_right_details, 173);
    layoutIds.put(R.layout.fragment_search_home_event, 174);
    layoutIds.put(R.layout.fragment_second_course_child, 175);
    layoutIds.put(R.layout.fragment_share_post_typ1, 176);
    layoutIds.put(R.layout.fragment_share_post_typ2, 177);
    layoutIds.put(R.layout.fragment_share_post_typ3, 178);
    layoutIds.put(R.layout.fragment_shared_linked, 179);
    layoutIds.put(R.layout.fragment_simple_courser_search, 180);
    layoutIds.put(R.layout.fragment_simple_expert_fragmennt, 181);
    layoutIds.put(R.layout.fragment_v2_monment, 182);
    layoutIds.put(R.layout.fragment_v3_monment, 183);
    layoutIds.put(R.layout.fragment_visitor_record, 184);
    layoutIds.put(R.layout.fragment_with_draw_record, 185);
    layoutIds.put(R.layout.fragment_workbench, 186);
    layoutIds.put(R.layout.fragment_you_liao, 187);
    layoutIds.put(R.layout.fragment_you_liao_child, 188);
    layoutIds.put(R.layout.fragment_you_liao_event, 189);
    // New layouts appended here can take indices up to 200 and stay in group 3.
    layoutIds.put(R.layout.layout_toolbar, 190);
    // Screens' layouts the mapper did not list: they follow layout_toolbar, out of the
    // alphabetical order, so no earlier index moves.
    layoutIds.put(R.layout.activity_course_details, 191);
    layoutIds.put(R.layout.fragment_expert_course, 192);
    // Like every layout here, index 193 appears in three places: this put, case 193 of
    // createBindingGroup3, and a key in LayoutTagMap. Leaving one out makes getLayoutId and
    // getDataBinder disagree: the tag would resolve to an R id that gets no binding, or a binding
    // would exist for a tag that getLayoutId reports as 0.
    layoutIds.put(R.layout.activity_local_audio, 193);
    layoutIds.put(R.layout.activity_simple_video, 194);
    layoutIds.put(R.layout.fragment_expert_introduce, 195);
    // Indices 196 to 200 use up the rest of group 3. Each satisfies (i - 1) / 50 = 3, so each
    // reaches createBindingGroup3, where each has its own case at the end of the switch.
    layoutIds.put(R.layout.include_title_bar, 196);
    layoutIds.put(R.layout.activity_user_login, 197);
    layoutIds.put(R.layout.activity_user_note_input, 198);
    // Index 199 is bound by a class from the com.selrovia.commonlib.databinding package. It is the
    // only entry whose binding comes from outside this module's databinding package, yet its index
    // and tag are registered exactly like the others.
    layoutIds.put(R.layout.activity_tab, 199);
    // Index 200 is the last one group 3 can take: (200 - 1) / 50 = 3, while (201 - 1) / 50 = 4.
    // Any index above 200 is therefore handled by a later group method, never by
    // createBindingGroup3.
    layoutIds.put(R.layout.activity_welcome, 200);
    // Index 201 starts group 4, handled by createBindingGroup4 (the first version's screens).
    layoutIds.put(R.layout.activity_web, 201);
    // Indices 201 to 211 form the used part of group 4 and all land in createBindingGroup4. An
    // entry given one of the free indices 212 to 250 would also reach that method, but it would
    // fall through its switch to null until a matching case is added.
    layoutIds.put(R.layout.activity_file_reader_web, 202);
    layoutIds.put(R.layout.activity_about_us_v1, 203);
    layoutIds.put(R.layout.activity_setting_v1, 204);
    layoutIds.put(R.layout.fragment_home_child, 205);
    layoutIds.put(R.layout.fragment_me, 206);
    layoutIds.put(R.layout.fragment_home_v1, 207);
    layoutIds.put(R.layout.activity_set_hb, 208);
    layoutIds.put(R.layout.activity_compound_hb, 209);
    layoutIds.put(R.layout.activity_player, 210);
    // 211 is the highest index below 251. The gap up to 251 exists only among the values; the
    // array's keys are R ids, so no slot is held for the unused indices.
    layoutIds.put(R.layout.activity_main_v1, 211);
    // Index 251 starts group 5, handled by createBindingGroup5.
    layoutIds.put(R.layout.activity_test, 251);
  }

  /**
   * Lists the further mapper this one depends on, the one from
   * androidx.databinding.library.baseAdapters. A new list is built on every call, so a caller that
   * changes it does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single element added. Neither the list nor the mapper inside it is kept
    // in a field, so each call builds both anew.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a root view inflated from layoutId. The R id becomes a local index, the
   * view's tag must then be non-null, and the index picks the group method that constructs the
   * binding. Unlisted layouts yield null, and so do listed ones whose group index or case has no
   * code. Example: index 153 gives (153 - 1) / 50 = 3, so createBindingGroup3 is called, and its
   * case 153 returns GroupFileBindingImpl if the tag is "layout/fragment_group_file_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. Any R id not put in the static
    // block, including one from another module, therefore comes back as 0 here.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the indices 1 to 195 stored above pass this test.
    if(localizedLayoutId > 0) {
      // The tag is read only after the index check. An unlisted layout thus never needs a tag and
      // returns null even when the view's tag is null, while a listed layout with a null tag
      // throws RuntimeException before any group method runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 layouts each
      int groupIndex = (localizedLayoutId - 1) / 50;
      // Examples: indices 1 and 50 give group 0, 51 gives 1, 150 gives 2, and 151 and 195 give 3.
      // Indices 201 to 250 give group 4 and 251 to 300 group 5. An index of 301 or more gives group 6,
      // which has no case: it falls through to return null without any error, so a seventh group
      // needs both a new createBindingGroup method and a new case here.
      switch(groupIndex) {
        // Indices 1 to 50, from activity_about_us at 1 to activity_invite at 50.
        case 0: {
          return createBindingGroup0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1, while 101 already gives 2.
        case 1: {
          return createBindingGroup1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 101 to 150, from activity_un_publish_method to fragment_group_course.
        case 2: {
          return createBindingGroup2(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 151 to 200. This is the only full group, with all fifty labels present as cases.
        case 3: {
          return createBindingGroup3(bindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 201 to 250, of which only 201 to 211 have cases.
        case 4: {
          return createBindingGroup4(bindingComponent, view, localizedLayoutId, tag);
        }
        // Only index 251 is stored for this group, and (251 - 1) / 50 = 5. createBindingGroup5 is
        // private, unlike groups 0 to 4, so this switch is its only caller.
        case 5: {
          return createBindingGroup5(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Null is returned whenever no binding is built and nothing is thrown: for an unlisted R id,
    // for a group index with no case, or when a group method finds no case for the index.
    return null;
  }

  /**
   * Takes several root views for one layout. It applies the same index lookup as the single-view
   * form and reads the tag of the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This check runs before views[0] is read. Reading views[0] first would throw
    // NullPointerException for a null array and ArrayIndexOutOfBoundsException for an empty one,
    // so both cases return null here instead.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view getDataBinder: 0 means the layout is not listed here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is consulted; later elements of the array are never read, whether or not
      // they carry tags.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout id. A null or unknown tag returns 0, the
   * same "absent" value layoutIds gives. Example: "layout/activity_test_0" gives
   * R.layout.activity_test, which getDataBinder then turns into index 251 and group 5.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched means a null tag never triggers LayoutTagMap's static
    // block, since that nested class is initialized only on the first access to its field.
    if (tag == null) {
      return 0;
    }
    // get returns a null Integer for a missing key. Unboxing that directly would throw
    // NullPointerException, so the conditional turns it into 0 before the int is returned.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds the binding for local indices 1 to 50. Each case calls equals on the string literal,
   * not on the tag, so a tag of another type, such as an Integer, simply fails the match and
   * reaches the throw without a ClassCastException. Groups 0 to 4 are public, and a caller outside
   * getDataBinder that passes another group's index gets null, not an error.
   */
  public final ViewDataBinding createBindingGroup0(DataBindingComponent bindingComponent, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      case 1: {
        if("layout/activity_about_us_0".equals(tag)) {
          return new AboutUsBindingImpl(bindingComponent, view);
        }
        // The concatenation uses the tag's toString, so the message shows the tag actually found,
        // for example "layout/activity_login_0" when a login view was passed under this layout's
        // id.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case 2: {
        if("layout/activity_add_enviroment_config_0".equals(tag)) {
          return new AddEnvironmentConfigBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_enviroment_config is invalid. Received: " + tag);
      }
      case 3: {
        if("layout/activity_article_details_0".equals(tag)) {
          // activity_article_details is built by ArticlesAndNewsDetailsBindingImpl. In several
          // cases the class name does not follow the layout name, so a layout's binding class has
          // to be read from its case rather than derived from the name.
          return new ArticlesAndNewsDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_details is invalid. Received: " + tag);
      }
      case 4: {
        if("layout/activity_audio_course_type_0".equals(tag)) {
          return new AudioCourseTypeAudioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_course_type is invalid. Received: " + tag);
      }
      case 5: {
        if("layout/activity_auth_company_0".equals(tag)) {
          return new AuthCompanyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth_company is invalid. Received: " + tag);
      }
      case 6: {
        if("layout/activity_binding_phone_0".equals(tag)) {
          return new BindingPhoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_phone is invalid. Received: " + tag);
      }
      case 7: {
        if("layout/activity_business_card_0".equals(tag)) {
          return new BusinessCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_card is invalid. Received: " + tag);
      }
      case 8: {
        if("layout/activity_business_card_advanced_settings_0".equals(tag)) {
          return new BusinessCardAdvancedSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_card_advanced_settings is invalid. Received: " + tag);
      }
      case 9: {
        if("layout/activity_business_school_0".equals(tag)) {
          return new BusinessSchoolBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_business_school is invalid. Received: " + tag);
      }
      case 10: {
        if("layout/activity_card_code_0".equals(tag)) {
          return new CardCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_code is invalid. Received: " + tag);
      }
      case 11: {
        if("layout/activity_choose_address_0".equals(tag)) {
          return new ChooseAddressBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_address is invalid. Received: " + tag);
      }
      case 12: {
        if("layout/activity_choose_expert_0".equals(tag)) {
          return new ChooseExpertBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_expert is invalid. Received: " + tag);
      }
      case 13: {
        if("layout/activity_choose_template_0".equals(tag)) {
          return new ChooseTemplateBindinngImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_template is invalid. Received: " + tag);
      }
      case 14: {
        if("layout/activity_circle_code_0".equals(tag)) {
          // activity_circle_code and activity_circle_details (14 and 15) are built by
          // GroupCodeBindingImpl and GroupDetailsBindingImpl. Renaming either layout changes its
          // tag string, and then this literal, the layoutIds put and the LayoutTagMap key all have
          // to change together.
          return new GroupCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_code is invalid. Received: " + tag);
      }
      case 15: {
        if("layout/activity_circle_details_0".equals(tag)) {
          return new GroupDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_details is invalid. Received: " + tag);
      }
      case 16: {
        if("layout/activity_common_poster_0".equals(tag)) {
          return new CommonPosterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_poster is invalid. Received: " + tag);
      }
      case 17: {
        if("layout/activity_company_test_0".equals(tag)) {
          return new CompanyTestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_company_test is invalid. Received: " + tag);
      }
      case 18: {
        if("layout/activity_confirm_order_0".equals(tag)) {
          return new ConfirmOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
      }
      case 19: {
        if("layout/activity_contact_us_0".equals(tag)) {
          return new ContactUsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case 20: {
        if("layout/activity_course_colletion_0".equals(tag)) {
          return new CourseCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_colletion is invalid. Received: " + tag);
      }
      case 21: {
        if("layout/activity_course_details_v2_0".equals(tag)) {
          return new CourseDetailsV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_details_v2 is invalid. Received: " + tag);
      }
      case 22: {
        if("layout/activity_course_file_0".equals(tag)) {
          return new CourseFileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_file is invalid. Received: " + tag);
      }
      case 23: {
        if("layout/activity_course_home_0".equals(tag)) {
          // activity_course_home builds CourserHomeBindingImpl, while the similarly named
          // fragment_course_home at 126 builds CourserHomeV2BindingImpl. The equals test compares
          // whole strings, so the two tags never cross over.
          return new CourserHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_home is invalid. Received: " + tag);
      }
      case 24: {
        if("layout/activity_course_play_history_0".equals(tag)) {
          return new CoursePlayHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_play_history is invalid. Received: " + tag);
      }
      case 25: {
        if("layout/activity_course_type_0".equals(tag)) {
          return new CourseTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_type is invalid. Received: " + tag);
      }
      case 26: {
        if("layout/activity_courser_search_0".equals(tag)) {
          return new CourseSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_courser_search is invalid. Received: " + tag);
      }
      case 27: {
        if("layout/activity_customer_0".equals(tag)) {
          return new CustomerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
      }
      case 28: {
        if("layout/activity_data_center_0".equals(tag)) {
          return new DataCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_center is invalid. Received: " + tag);
      }
      case 29: {
        if("layout/activity_datapackage_details_0".equals(tag)) {
          return new DataPackageDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_datapackage_details is invalid. Received: " + tag);
      }
      case 30: {
        if("layout/activity_donwload2_0".equals(tag)) {
          return new Download2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_donwload2 is invalid. Received: " + tag);
      }
      case 31: {
        if("layout/activity_download_0".equals(tag)) {
          return new DownloadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
      }
      case 32: {
        if("layout/activity_downloading_0".equals(tag)) {
          // activity_downloading builds Downloading2BindingImpl, while fragment_downloading at 138
          // builds DownloadingBindingImpl and activity_donwload2 at 30 builds
          // Download2BindingImpl. Layouts are paired with classes by tag string, not by the digits
          // in the class names.
          return new Downloading2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_downloading is invalid. Received: " + tag);
      }
      case 33: {
        if("layout/activity_edit_team_info_0".equals(tag)) {
          return new EditTeamInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_team_info is invalid. Received: " + tag);
      }
      case 34: {
        if("layout/activity_emvroment_switch_0".equals(tag)) {
          return new EnvironmentSwitchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_emvroment_switch is invalid. Received: " + tag);
      }
      case 35: {
        if("layout/activity_event_create_0".equals(tag)) {
          return new EventCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_create is invalid. Received: " + tag);
      }
      case 36: {
        if("layout/activity_event_details_0".equals(tag)) {
          return new EventDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
      }
      case 37: {
        if("layout/activity_event_post_0".equals(tag)) {
          return new EventPostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_post is invalid. Received: " + tag);
      }
      case 38: {
        if("layout/activity_event_public_0".equals(tag)) {
          // activity_event_public builds EventPublicBindingImpl, whereas fragment_event_public at
          // 142 builds EventPublicV2BindingImpl.
          return new EventPublicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_public is invalid. Received: " + tag);
      }
      case 39: {
        if("layout/activity_evet_manage_0".equals(tag)) {
          return new EventManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_evet_manage is invalid. Received: " + tag);
      }
      case 40: {
        if("layout/activity_expert_details_0".equals(tag)) {
          return new ExpertDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_expert_details is invalid. Received: " + tag);
      }
      case 41: {
        if("layout/activity_expert_search_0".equals(tag)) {
          return new ExpertSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_expert_search is invalid. Received: " + tag);
      }
      case 42: {
        if("layout/activity_file_home_0".equals(tag)) {
          // activity_file_home builds FileHomeBindingImpl, whereas fragment_file_home at 147
          // builds FileHomeV2BindingImpl.
          return new FileHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_home is invalid. Received: " + tag);
      }
      case 43: {
        if("layout/activity_file_online_0".equals(tag)) {
          return new FileOnLineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_online is invalid. Received: " + tag);
      }
      case 44: {
        if("layout/activity_file_resource_type_0".equals(tag)) {
          return new FileResourceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_resource_type is invalid. Received: " + tag);
      }
      case 45: {
        if("layout/activity_fragement_host_0".equals(tag)) {
          return new FragmentHostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragement_host is invalid. Received: " + tag);
      }
      case 46: {
        if("layout/activity_goods_details_0".equals(tag)) {
          return new GoodsDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_details is invalid. Received: " + tag);
      }
      case 47: {
        if("layout/activity_group_square_0".equals(tag)) {
          // activity_group_square builds GroupSquareViewBindingImpl, whereas fragment_group_squar
          // at 154 builds GroupSquareV2BindingImpl. The two tags differ in more than their prefix,
          // so neither can satisfy the other's check.
          return new GroupSquareViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_square is invalid. Received: " + tag);
      }
      case 48: {
        if("layout/activity_guide_vip_0".equals(tag)) {
          return new GuideVIPBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_vip is invalid. Received: " + tag);
      }
      case 49: {
        if("layout/activity_input_message_code_0".equals(tag)) {
          return new InputCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_message_code is invalid. Received: " + tag);
      }
      case 50: {
        if("layout/activity_invite_0".equals(tag)) {
          // Case 50 closes group 0. Index 51 is handled by createBindingGroup1, because (51 - 1) /
          // 50 = 1.
          return new InviteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1 to 50, which getDataBinder never passes to this method.
    return null;
  }

  /**
   * Uses the same literal-first tag rule as group 0, for indices 51 to 100. getDataBinder passes
   * the index unchanged, so these labels are the table's own numbers, not positions within the
   * group.
   */
  public final ViewDataBinding createBindingGroup1(DataBindingComponent bindingComponent, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      case 51: {
        if("layout/activity_layble_change_0".equals(tag)) {
          return new LableChangeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_layble_change is invalid. Received: " + tag);
      }
      case 52: {
        if("layout/activity_live_course_details_0".equals(tag)) {
          return new LiveCourseDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_course_details is invalid. Received: " + tag);
      }
      case 53: {
        if("layout/activity_live_course_order_0".equals(tag)) {
          return new LiveCourseBookingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_course_order is invalid. Received: " + tag);
      }
      case 54: {
        if("layout/activity_live_post_0".equals(tag)) {
          return new LivePostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_post is invalid. Received: " + tag);
      }
      case 55: {
        if("layout/activity_local_course_play_0".equals(tag)) {
          return new LocalCoursePlayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_course_play is invalid. Received: " + tag);
      }
      case 56: {
        if("layout/activity_login_0".equals(tag)) {
          // activity_login (56) builds LogInBindingImpl. activity_user_login at 197 is a separate
          // layout with its own tag and builds ActivityUserLoginBindingImpl.
          return new LogInBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 57: {
        if("layout/activity_main_0".equals(tag)) {
          // activity_main builds MainViewBindingImpl. deprecate_activity_main (116) builds
          // DeprecatedMainViewBindingImpl and activity_main_v1 (211) builds
          // com.selrovia.zhdd.databinding.ActivityMainBindingImpl, so the class whose name echoes
          // this layout belongs to a different one.
          return new MainViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 58: {
        if("layout/activity_manage_team_member_0".equals(tag)) {
          return new ManageTeamMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_team_member is invalid. Received: " + tag);
      }
      case 59: {
        if("layout/activity_member_0".equals(tag)) {
          return new MemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
      }
      case 60: {
        if("layout/activity_member_home_0".equals(tag)) {
          return new MemberHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_home is invalid. Received: " + tag);
      }
      case 61: {
        if("layout/activity_member_info_0".equals(tag)) {
          return new MemberInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_info is invalid. Received: " + tag);
      }
      case 62: {
        if("layout/activity_message_home_0".equals(tag)) {
          return new MessageHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_home is invalid. Received: " + tag);
      }
      case 63: {
        if("layout/activity_mic_vip_0".equals(tag)) {
          return new MicVipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mic_vip is invalid. Received: " + tag);
      }
      case 64: {
        if("layout/activity_mic_web_site_0".equals(tag)) {
          return new MicWebSiteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mic_web_site is invalid. Received: " + tag);
      }
      case 65: {
        if("layout/activity_mine_evennt_0".equals(tag)) {
          // activity_mine_evennt builds MineEventBindingImpl, whereas fragment_mine_event at 163
          // builds MineEventChildBindingImpl.
          return new MineEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_evennt is invalid. Received: " + tag);
      }
      case 66: {
        if("layout/activity_muti_post_preview_0".equals(tag)) {
          return new MultiPostPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_muti_post_preview is invalid. Received: " + tag);
      }
      case 67: {
        if("layout/activity_my_pay_course_0".equals(tag)) {
          return new PayedCourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_pay_course is invalid. Received: " + tag);
      }
      case 68: {
        if("layout/activity_news_0".equals(tag)) {
          return new NewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
      }
      case 69: {
        if("layout/activity_notifation_message_0".equals(tag)) {
          return new NotificationMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_notifation_message is invalid. Received: " + tag);
      }
      case 70: {
        if("layout/activity_order_record_0".equals(tag)) {
          return new OrderRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_record is invalid. Received: " + tag);
      }
      case 71: {
        if("layout/activity_pay_state_0".equals(tag)) {
          return new PayStateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_state is invalid. Received: " + tag);
      }
      case 72: {
        if("layout/activity_pay_success_0".equals(tag)) {
          return new PaySuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
      }
      case 73: {
        if("layout/activity_personal_download_code_0".equals(tag)) {
          return new PersonalDownloadCodingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_download_code is invalid. Received: " + tag);
      }
      case 74: {
        if("layout/activity_physics_layout_0".equals(tag)) {
          return new PhysicsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_physics_layout is invalid. Received: " + tag);
      }
      case 75: {
        if("layout/activity_post_share_0".equals(tag)) {
          return new PostShareBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_share is invalid. Received: " + tag);
      }
      case 76: {
        if("layout/activity_post_sticker_config_0".equals(tag)) {
          return new PostStickerConfigBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_sticker_config is invalid. Received: " + tag);
      }
      case 77: {
        if("layout/activity_prew_post_0".equals(tag)) {
          return new PreviewPostBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_prew_post is invalid. Received: " + tag);
      }
      case 78: {
        if("layout/activity_promotion_0".equals(tag)) {
          // activity_promotion builds PromotionBindingImpl, whereas fragment_promotion at 171
          // builds PromotionChildBindingImpl.
          return new PromotionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_promotion is invalid. Received: " + tag);
      }
      case 79: {
        if("layout/activity_publish_0".equals(tag)) {
          return new PublishBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
      }
      case 80: {
        if("layout/activity_resource_linked_0".equals(tag)) {
          return new ResourceLinkerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_resource_linked is invalid. Received: " + tag);
      }
      case 81: {
        if("layout/activity_resource_view_details_0".equals(tag)) {
          return new ResourceViewDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_resource_view_details is invalid. Received: " + tag);
      }
      case 82: {
        if("layout/activity_search_home_0".equals(tag)) {
          return new SearchHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_home is invalid. Received: " + tag);
      }
      case 83: {
        if("layout/activity_selected_menue_0".equals(tag)) {
          return new SelectedMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_selected_menue is invalid. Received: " + tag);
      }
      case 84: {
        if("layout/activity_setting_0".equals(tag)) {
          // activity_setting builds SettingBindingImpl, while activity_setting_v1 at 204 builds
          // ActivitySettingBindingImpl. The class name closer to this layout's name therefore
          // belongs to the other layout.
          return new SettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case 85: {
        if("layout/activity_sigin_form_me_0".equals(tag)) {
          return new SiginFormMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sigin_form_me is invalid. Received: " + tag);
      }
      case 86: {
        if("layout/activity_simple_video_v2_0".equals(tag)) {
          // activity_simple_video_v2 builds SimpleVideoV2BindingImpl, whereas
          // activity_simple_video at 194 builds SimpleVideoBindingImpl. Since equals compares
          // whole strings, "layout/activity_simple_video_0" never matches here.
          return new SimpleVideoV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_video_v2 is invalid. Received: " + tag);
      }
      case 87: {
        if("layout/activity_singined_code_0".equals(tag)) {
          // activity_singined_code builds EventSignedCodeBindingImpl. This tag literal must keep
          // the layout's own spelling, because it is compared against the tag string for this
          // layout and also has to match the LayoutTagMap key character for character.
          return new EventSignedCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_singined_code is invalid. Received: " + tag);
      }
      case 88: {
        if("layout/activity_single_type_courser_0".equals(tag)) {
          return new SingleTypeCourserBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_type_courser is invalid. Received: " + tag);
      }
      case 89: {
        if("layout/activity_splash_0".equals(tag)) {
          return new SplashViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 90: {
        if("layout/activity_sticker_0".equals(tag)) {
          return new StickerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sticker is invalid. Received: " + tag);
      }
      case 91: {
        if("layout/activity_system_message_0".equals(tag)) {
          return new SystemMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
      }
      case 92: {
        if("layout/activity_team_manage_0".equals(tag)) {
          return new TeamManageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_manage is invalid. Received: " + tag);
      }
      case 93: {
        if("layout/activity_temporary_vip_0".equals(tag)) {
          return new TemporaryVipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_temporary_vip is invalid. Received: " + tag);
      }
      case 94: {
        if("layout/activity_tencent_file_0".equals(tag)) {
          return new TencentFileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tencent_file is invalid. Received: " + tag);
      }
      case 95: {
        if("layout/activity_ticket_factory_0".equals(tag)) {
          return new TicketFactoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_ticket_factory is invalid. Received: " + tag);
      }
      case 96: {
        if("layout/activity_tickets_type_mange_0".equals(tag)) {
          return new TicketTypeViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tickets_type_mange is invalid. Received: " + tag);
      }
      case 97: {
        if("layout/activity_tiktok_0".equals(tag)) {
          return new TiktokBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tiktok is invalid. Received: " + tag);
      }
      case 98: {
        if("layout/activity_tools_home_0".equals(tag)) {
          return new ToolsHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tools_home is invalid. Received: " + tag);
      }
      case 99: {
        if("layout/activity_type_lable_0".equals(tag)) {
          return new TypeLabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_type_lable is invalid. Received: " + tag);
      }
      case 100: {
        if("layout/activity_type_person_info_0".equals(tag)) {
          // Case 100 ends group 1: (100 - 1) / 50 = 1, and index 101 moves to createBindingGroup2.
          return new TypePersonInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_type_person_info is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 100, which getDataBinder never routes here.
    return null;
  }

  /**
   * Indices 101 to 150, with the same literal-first tag comparison and the same
   * IllegalArgumentException on a mismatch.
   */
  public final ViewDataBinding createBindingGroup2(DataBindingComponent bindingComponent, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      case 101: {
        if("layout/activity_un_publish_method_0".equals(tag)) {
          return new UnPublishMethodBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_un_publish_method is invalid. Received: " + tag);
      }
      case 102: {
        if("layout/activity_update_card_company_service_0".equals(tag)) {
          return new UpdateBusinessCardCompanyServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_card_company_service is invalid. Received: " + tag);
      }
      case 103: {
        if("layout/activity_update_company_service_0".equals(tag)) {
          return new UpdateCompanyServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_company_service is invalid. Received: " + tag);
      }
      case 104: {
        if("layout/activity_upload_0".equals(tag)) {
          return new UpLoadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_upload is invalid. Received: " + tag);
      }
      case 105: {
        if("layout/activity_version_info_0".equals(tag)) {
          return new VersionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_version_info is invalid. Received: " + tag);
      }
      case 106: {
        if("layout/activity_viewer_history_0".equals(tag)) {
          return new ViewerHistoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_viewer_history is invalid. Received: " + tag);
      }
      case 107: {
        if("layout/activity_vip_home_page_0".equals(tag)) {
          return new BalanceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_home_page is invalid. Received: " + tag);
      }
      case 108: {
        if("layout/activity_vip_right_0".equals(tag)) {
          return new VipRightBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_right is invalid. Received: " + tag);
      }
      case 109: {
        if("layout/activity_vip_right_details_0".equals(tag)) {
          return new VipRightDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_right_details is invalid. Received: " + tag);
      }
      case 110: {
        if("layout/activity_visitor_details_0".equals(tag)) {
          return new VisitorDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_visitor_details is invalid. Received: " + tag);
      }
      case 111: {
        if("layout/activity_web_view_0".equals(tag)) {
          // activity_web_view builds ComonWebBindingImpl. activity_web at 201 builds
          // ActivityWebBindingImpl, and activity_file_reader_web at 202 builds
          // ActivityFileReaderWebBindingImpl.
          return new ComonWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case 112: {
        if("layout/activity_white_book_0".equals(tag)) {
          return new WhiteBookBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_white_book is invalid. Received: " + tag);
      }
      case 113: {
        if("layout/activity_with_draw_0".equals(tag)) {
          // activity_with_draw, activity_with_draw_scuess and fragment_with_draw_record (113, 114
          // and 185) each build their own class. Their tags share a prefix, but equals compares
          // the whole string, so none matches another's case.
          return new WithDrawBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_draw is invalid. Received: " + tag);
      }
      case 114: {
        if("layout/activity_with_draw_scuess_0".equals(tag)) {
          return new WithDrawSuccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_with_draw_scuess is invalid. Received: " + tag);
      }
      case 115: {
        if("layout/activity_yu_shop_order_0".equals(tag)) {
          return new YuShopOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_yu_shop_order is invalid. Received: " + tag);
      }
      case 116: {
        if("layout/deprecate_activity_main_0".equals(tag)) {
          // deprecate_activity_main and deprecated_fragment_home (116 and 117) spell their
          // prefixes differently. Each literal here copies its layout's spelling exactly, and
          // LayoutTagMap has to do the same.
          return new DeprecatedMainViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deprecate_activity_main is invalid. Received: " + tag);
      }
      case 117: {
        if("layout/deprecated_fragment_home_0".equals(tag)) {
          return new DeprecatedHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for deprecated_fragment_home is invalid. Received: " + tag);
      }
      case 118: {
        if("layout/fragment_article_0".equals(tag)) {
          return new ArticleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
      }
      case 119: {
        if("layout/fragment_article_menue_0".equals(tag)) {
          return new ArticlesMenuBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_menue is invalid. Received: " + tag);
      }
      case 120: {
        if("layout/fragment_audio_course_child_0".equals(tag)) {
          return new AudioCourseChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_course_child is invalid. Received: " + tag);
      }
      case 121: {
        if("layout/fragment_audio_course_type_child_0".equals(tag)) {
          return new AudioCourseTypeChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_course_type_child is invalid. Received: " + tag);
      }
      case 122: {
        if("layout/fragment_chapter_0".equals(tag)) {
          return new ChapterViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chapter is invalid. Received: " + tag);
      }
      case 123: {
        if("layout/fragment_company_vip_0".equals(tag)) {
          return new CompanyVipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_company_vip is invalid. Received: " + tag);
      }
      case 124: {
        if("layout/fragment_course_0".equals(tag)) {
          return new CourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course is invalid. Received: " + tag);
      }
      case 125: {
        if("layout/fragment_course_child_index_0".equals(tag)) {
          return new CourseChildIndexBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_child_index is invalid. Received: " + tag);
      }
      case 126: {
        if("layout/fragment_course_home_0".equals(tag)) {
          // Index 126 builds CourserHomeV2BindingImpl and 127 builds CourserHomeV3BindingImpl,
          // both from fragment layouts. CourserHomeBindingImpl belongs to activity_course_home at
          // 23.
          return new CourserHomeV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_home is invalid. Received: " + tag);
      }
      case 127: {
        if("layout/fragment_course_home_v3_0".equals(tag)) {
          return new CourserHomeV3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_home_v3 is invalid. Received: " + tag);
      }
      case 128: {
        if("layout/fragment_course_info_0".equals(tag)) {
          return new CourseInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_info is invalid. Received: " + tag);
      }
      case 129: {
        if("layout/fragment_course_type_child_0".equals(tag)) {
          return new CourseTypeChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_type_child is invalid. Received: " + tag);
      }
      case 130: {
        if("layout/fragment_courser_common_child_0".equals(tag)) {
          return new CourserCommonChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_courser_common_child is invalid. Received: " + tag);
      }
      case 131: {
        if("layout/fragment_courser_file_0".equals(tag)) {
          // fragment_courser_file builds CourserFileV2BindingImpl, whereas activity_course_file at
          // 22 builds CourseFileBindingImpl.
          return new CourserFileV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_courser_file is invalid. Received: " + tag);
      }
      case 132: {
        if("layout/fragment_courser_recomond_0".equals(tag)) {
          return new CourserRecommendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_courser_recomond is invalid. Received: " + tag);
      }
      case 133: {
        if("layout/fragment_courser_tiktok_0".equals(tag)) {
          return new CourserTiktokBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_courser_tiktok is invalid. Received: " + tag);
      }
      case 134: {
        if("layout/fragment_courser_v2_info_0".equals(tag)) {
          return new CourserV2InfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_courser_v2_info is invalid. Received: " + tag);
      }
      case 135: {
        if("layout/fragment_datapackage_child_0".equals(tag)) {
          return new DataPackageChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_datapackage_child is invalid. Received: " + tag);
      }
      case 136: {
        if("layout/fragment_datapackage_info_0".equals(tag)) {
          return new DataPackageInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_datapackage_info is invalid. Received: " + tag);
      }
      case 137: {
        if("layout/fragment_downloaded_0".equals(tag)) {
          return new DownloadedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloaded is invalid. Received: " + tag);
      }
      case 138: {
        if("layout/fragment_downloading_0".equals(tag)) {
          // fragment_downloading builds DownloadingBindingImpl, the counterpart of case 32, where
          // activity_downloading builds Downloading2BindingImpl.
          return new DownloadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downloading is invalid. Received: " + tag);
      }
      case 139: {
        if("layout/fragment_event_0".equals(tag)) {
          return new EventViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
      }
      case 140: {
        if("layout/fragment_event_child_0".equals(tag)) {
          return new EventChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_child is invalid. Received: " + tag);
      }
      case 141: {
        if("layout/fragment_event_child_v2_0".equals(tag)) {
          return new EventChildV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_child_v2 is invalid. Received: " + tag);
      }
      case 142: {
        if("layout/fragment_event_public_0".equals(tag)) {
          // fragment_event_public builds EventPublicV2BindingImpl, the counterpart of case 38.
          return new EventPublicV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_public is invalid. Received: " + tag);
      }
      case 143: {
        if("layout/fragment_event_sub_child_0".equals(tag)) {
          return new EventSubChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_sub_child is invalid. Received: " + tag);
      }
      case 144: {
        if("layout/fragment_expert_0".equals(tag)) {
          return new ExpertBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expert is invalid. Received: " + tag);
      }
      case 145: {
        if("layout/fragment_file_child_0".equals(tag)) {
          return new FileChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_child is invalid. Received: " + tag);
      }
      case 146: {
        if("layout/fragment_file_child_v2_0".equals(tag)) {
          return new FileChildV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_child_v2 is invalid. Received: " + tag);
      }
      case 147: {
        if("layout/fragment_file_home_0".equals(tag)) {
          // fragment_file_home builds FileHomeV2BindingImpl, the counterpart of case 42.
          return new FileHomeV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_home is invalid. Received: " + tag);
      }
      case 148: {
        if("layout/fragment_group_0".equals(tag)) {
          return new GroupViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
      }
      case 149: {
        if("layout/fragment_group_child_0".equals(tag)) {
          // fragment_group_child builds GroupChildV2BindingImpl. This table holds no layout for
          // the name without the suffix, so the suffix carries no pairing of its own.
          return new GroupChildV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_child is invalid. Received: " + tag);
      }
      case 150: {
        if("layout/fragment_group_course_0".equals(tag)) {
          // Case 150 is the top of group 2. fragment_group_event_child at 151 lives in
          // createBindingGroup3, even though its name sorts right after this one.
          return new GroupCourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_course is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 101 to 150.
    return null;
  }

  /**
   * Handles local indices 151 to 195, with the same tag rule as the other group methods. This
   * group has room for ten more cases, up to index 200, before b needs a fifth group.
   */
  public final ViewDataBinding createBindingGroup3(DataBindingComponent bindingComponent, View view, int localizedLayoutId,
      Object tag) {
    // Group 3 holds every index from 151 to 200, fifty cases in all, so it has no free label. A
    // new index here would have to be 201 or higher and so belongs to a later group method.
    switch(localizedLayoutId) {
      case 151: {
        if("layout/fragment_group_event_child_0".equals(tag)) {
          return new GroupEventChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_event_child is invalid. Received: " + tag);
      }
      case 152: {
        if("layout/fragment_group_evet_0".equals(tag)) {
          return new GroupEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_evet is invalid. Received: " + tag);
      }
      case 153: {
        if("layout/fragment_group_file_0".equals(tag)) {
          return new GroupFileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_file is invalid. Received: " + tag);
      }
      case 154: {
        if("layout/fragment_group_squar_0".equals(tag)) {
          return new GroupSquareV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_squar is invalid. Received: " + tag);
      }
      case 155: {
        if("layout/fragment_home_0".equals(tag)) {
          // fragment_home, fragment_home_v2 and fragment_home_v3 (155 to 157) build
          // HomeViewBindingImpl, HomeV2BindingImpl and HomeViewV3BindingImpl. fragment_home_v1 at
          // 207 builds FragmentHomeBindingImpl in group 4.
          return new HomeViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 156: {
        if("layout/fragment_home_v2_0".equals(tag)) {
          return new HomeV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_v2 is invalid. Received: " + tag);
      }
      case 157: {
        if("layout/fragment_home_v3_0".equals(tag)) {
          return new HomeViewV3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_v3 is invalid. Received: " + tag);
      }
      case 158: {
        if("layout/fragment_income_record_layout_0".equals(tag)) {
          return new InComeRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_income_record_layout is invalid. Received: " + tag);
      }
      case 159: {
        if("layout/fragment_livecourse_0".equals(tag)) {
          // fragment_livecourse builds LiveCourserV2BindingImpl, and fragment_livecourse_v3 at 160
          // builds LiveCourserV3BindingImpl.
          return new LiveCourserV2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_livecourse is invalid. Received: " + tag);
      }
      case 160: {
        if("layout/fragment_livecourse_v3_0".equals(tag)) {
          return new LiveCourserV3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_livecourse_v3 is invalid. Received: " + tag);
      }
      case 161: {
        if("layout/fragment_member_info_child_0".equals(tag)) {
          return new MemberInfoChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_info_child is invalid. Received: " + tag);
      }
      case 162: {
        if("layout/fragment_mine_0".equals(tag)) {
          return new MineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case 163: {
        if("layout/fragment_mine_event_0".equals(tag)) {
          // fragment_mine_event builds MineEventChildBindingImpl, the counterpart of case 65.
          return new MineEventChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_event is invalid. Received: " + tag);
      }
      case 164: {
        if("layout/fragment_mine_v2_0".equals(tag)) {
          // fragment_mine_v2 builds MineBindingV2Impl, whose name puts the suffix before "Impl",
          // unlike the other classes here; the import above uses the same name.
          return new MineBindingV2Impl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_v2 is invalid. Received: " + tag);
      }
      case 165: {
        if("layout/fragment_moment_child_0".equals(tag)) {
          return new MomentChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment_child is invalid. Received: " + tag);
      }
      case 166: {
        if("layout/fragment_moment_child_v3_0".equals(tag)) {
          return new MomentChildV3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment_child_v3 is invalid. Received: " + tag);
      }
      case 167: {
        if("layout/fragment_monment_0".equals(tag)) {
          // fragment_monment builds MomentBindingImpl. fragment_v2_monment (182) builds
          // NewMomentFragmentBindingImpl and fragment_v3_monment (183) builds MomentV3BindingImpl.
          return new MomentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monment is invalid. Received: " + tag);
      }
      case 168: {
        if("layout/fragment_news_child_0".equals(tag)) {
          return new NewsChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_child is invalid. Received: " + tag);
      }
      case 169: {
        if("layout/fragment_order_child_0".equals(tag)) {
          return new OrderChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_child is invalid. Received: " + tag);
      }
      case 170: {
        if("layout/fragment_personal_vip_0".equals(tag)) {
          return new PersonalVipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_vip is invalid. Received: " + tag);
      }
      case 171: {
        if("layout/fragment_promotion_0".equals(tag)) {
          // fragment_promotion builds PromotionChildBindingImpl, the counterpart of case 78.
          return new PromotionChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion is invalid. Received: " + tag);
      }
      case 172: {
        if("layout/fragment_resource_visit_count_0".equals(tag)) {
          return new ResourceVisitCountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_resource_visit_count is invalid. Received: " + tag);
      }
      case 173: {
        if("layout/fragment_right_details_0".equals(tag)) {
          return new RightDetailsFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_right_details is invalid. Received: " + tag);
      }
      case 174: {
        if("layout/fragment_search_home_event_0".equals(tag)) {
          return new SearchHomeEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_home_event is invalid. Received: " + tag);
      }
      case 175: {
        if("layout/fragment_second_course_child_0".equals(tag)) {
          return new SecondCourseChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_second_course_child is invalid. Received: " + tag);
      }
      case 176: {
        if("layout/fragment_share_post_typ1_0".equals(tag)) {
          // Cases 176 to 178 differ only in the digit inside the tag. Each equals test still
          // compares the full string, so a typ2 view passed under typ1's id throws rather than
          // binding.
          return new ShareType1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_post_typ1 is invalid. Received: " + tag);
      }
      case 177: {
        if("layout/fragment_share_post_typ2_0".equals(tag)) {
          return new ShareType2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_post_typ2 is invalid. Received: " + tag);
      }
      case 178: {
        if("layout/fragment_share_post_typ3_0".equals(tag)) {
          return new ShareType3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_post_typ3 is invalid. Received: " + tag);
      }
      case 179: {
        if("layout/fragment_shared_linked_0".equals(tag)) {
          return new SharedLinkedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shared_linked is invalid. Received: " + tag);
      }
      case 180: {
        if("layout/fragment_simple_courser_search_0".equals(tag)) {
          return new SimpleCourserSearchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_courser_search is invalid. Received: " + tag);
      }
      case 181: {
        if("layout/fragment_simple_expert_fragmennt_0".equals(tag)) {
          return new SimpleExpertBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_expert_fragmennt is invalid. Received: " + tag);
      }
      case 182: {
        if("layout/fragment_v2_monment_0".equals(tag)) {
          return new NewMomentFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_v2_monment is invalid. Received: " + tag);
      }
      case 183: {
        if("layout/fragment_v3_monment_0".equals(tag)) {
          return new MomentV3BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_v3_monment is invalid. Received: " + tag);
      }
      case 184: {
        if("layout/fragment_visitor_record_0".equals(tag)) {
          return new VisitorRecordChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_visitor_record is invalid. Received: " + tag);
      }
      case 185: {
        if("layout/fragment_with_draw_record_0".equals(tag)) {
          return new WithDrawRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_with_draw_record is invalid. Received: " + tag);
      }
      case 186: {
        if("layout/fragment_workbench_0".equals(tag)) {
          return new WorkbenchBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_workbench is invalid. Received: " + tag);
      }
      case 187: {
        if("layout/fragment_you_liao_0".equals(tag)) {
          return new YouLiaoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_you_liao is invalid. Received: " + tag);
      }
      case 188: {
        if("layout/fragment_you_liao_child_0".equals(tag)) {
          return new YouLiaoChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_you_liao_child is invalid. Received: " + tag);
      }
      case 189: {
        if("layout/fragment_you_liao_event_0".equals(tag)) {
          return new YouLiaoEventBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_you_liao_event is invalid. Received: " + tag);
      }
      case 190: {
        if("layout/layout_toolbar_0".equals(tag)) {
          // Index 190 is the last in name order. From 191 on, the indices no longer follow the
          // layout names.
          return new LayoutToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case 191: {
        if("layout/activity_course_details_0".equals(tag)) {
          // activity_course_details builds CourseDetailsBindingImpl, whereas
          // activity_course_details_v2 at 21 builds CourseDetailsV2BindingImpl. The two tags
          // differ only by "_v2".
          return new CourseDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_details is invalid. Received: " + tag);
      }
      case 192: {
        if("layout/fragment_expert_course_0".equals(tag)) {
          return new ExpertCourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expert_course is invalid. Received: " + tag);
      }
      case 193: {
        if("layout/activity_local_audio_0".equals(tag)) {
          // activity_local_audio builds LocalAudioPlayBidingImpl, spelled as the import above
          // spells it.
          return new LocalAudioPlayBidingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_audio is invalid. Received: " + tag);
      }
      case 194: {
        if("layout/activity_simple_video_0".equals(tag)) {
          return new SimpleVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_video is invalid. Received: " + tag);
      }
      // Highest index in use. A layout appended after it takes 196 and still belongs here, since
      // (196 - 1) / 50 = 3.
      case 195: {
        if("layout/fragment_expert_introduce_0".equals(tag)) {
          return new ExpertIntroduceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expert_introduce is invalid. Received: " + tag);
      }
      case 196: {
        if("layout/include_title_bar_0".equals(tag)) {
          // Cases 196 to 200 need no change to getDataBinder, since each gives (i - 1) / 50 = 3
          // and so already arrives here.
          return new IncludeTitleBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
      }
      case 197: {
        if("layout/activity_user_login_0".equals(tag)) {
          // activity_user_login builds ActivityUserLoginBindingImpl; activity_login at 56 is a
          // different layout bound by LogInBindingImpl.
          return new ActivityUserLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_login is invalid. Received: " + tag);
      }
      case 198: {
        if("layout/activity_user_note_input_0".equals(tag)) {
          return new ActivityUserNoteInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_note_input is invalid. Received: " + tag);
      }
      case 199: {
        if("layout/activity_tab_0".equals(tag)) {
          // The class is named with its full package, com.selrovia.commonlib.databinding, because
          // no import in this file covers it. It is the only binding built from outside
          // com.selrovia.zhdd.databinding.
          return new com.selrovia.commonlib.databinding.ActivityTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab is invalid. Received: " + tag);
      }
      case 200: {
        if("layout/activity_welcome_0".equals(tag)) {
          // Case 200 is the last label this method can receive, since getDataBinder sends 201 and
          // above elsewhere.
          return new ActivityWelcomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 151 to 195.
    return null;
  }

  /**
   * Group 4: indices 201 to 250, the first version's screens. Indices from 251 on belong to
   * group 5.
   */
  public final ViewDataBinding createBindingGroup4(DataBindingComponent bindingComponent, View view, int localizedLayoutId,
      Object tag) {
    // Cases exist for indices 201 to 211, but getDataBinder sends all of 201 to 250 here. Any
    // index from 212 to 250 put into layoutIds therefore returns null through this switch until it
    // gets a case.
    switch(localizedLayoutId) {
      case 201: {
        if("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case 202: {
        if("layout/activity_file_reader_web_0".equals(tag)) {
          return new ActivityFileReaderWebBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_reader_web is invalid. Received: " + tag);
      }
      case 203: {
        if("layout/activity_about_us_v1_0".equals(tag)) {
          // activity_about_us_v1 builds ActivityAboutUsBindingImpl, whereas activity_about_us at 1
          // builds AboutUsBindingImpl.
          return new ActivityAboutUsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_us_v1 is invalid. Received: " + tag);
      }
      case 204: {
        if("layout/activity_setting_v1_0".equals(tag)) {
          return new ActivitySettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_v1 is invalid. Received: " + tag);
      }
      case 205: {
        if("layout/fragment_home_child_0".equals(tag)) {
          return new FragmentHomeChildBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_child is invalid. Received: " + tag);
      }
      case 206: {
        if("layout/fragment_me_0".equals(tag)) {
          // fragment_me (206) is a separate layout from fragment_mine (162); their tags share no
          // full match, so each reaches only its own case.
          return new FragmentMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case 207: {
        if("layout/fragment_home_v1_0".equals(tag)) {
          // fragment_home_v1 builds FragmentHomeBindingImpl, whereas fragment_home at 155 builds
          // HomeViewBindingImpl.
          return new FragmentHomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_v1 is invalid. Received: " + tag);
      }
      case 208: {
        if("layout/activity_set_hb_0".equals(tag)) {
          return new ActivitySetHbBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_hb is invalid. Received: " + tag);
      }
      case 209: {
        if("layout/activity_compound_hb_0".equals(tag)) {
          return new ActivityCompoundHbBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_compound_hb is invalid. Received: " + tag);
      }
      case 210: {
        if("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case 211: {
        if("layout/activity_main_v1_0".equals(tag)) {
          // Named with its full package although it sits in com.selrovia.zhdd.databinding like the
          // imported classes, because no import above covers ActivityMainBindingImpl.
          return new com.selrovia.zhdd.databinding.ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_v1 is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 201 to 211.
    return null;
  }

  /**
   * Indices 251 to 300 map here, and only 251 has a case. The method is private, unlike the other
   * group methods, so only case 5 of getDataBinder reaches it. Its parameter is called internalId
   * but holds the same local index the other groups call localizedLayoutId.
   */
  private final ViewDataBinding createBindingGroup5(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    switch(internalId) {
      case 251: {
        if("layout/activity_test_0".equals(tag)) {
          // TestBindingImpl is named with its full package, since no import above covers it.
          return new com.selrovia.zhdd.databinding.TestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
    }
    // Reached for any index from 252 to 300, should one be put into layoutIds.
    return null;
  }

  /**
   * Returns the property name stored for a BR id. Any id other than 0, 1 and 9 gives null, since
   * SparseArray.get returns null for an absent key. Example: 9 gives "viewModel" and 5 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching sKeys is the first access to InnerBrLookup, so its table is filled on the first
    // call here, not when the outer class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Being a nested class, it runs its static block on the first use of sKeys, separately from the
   * outer class's initializer that fills layoutIds.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 equals the number of entries, so the array never grows. Keys 2 to 8 are absent,
     * and looking them up returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // 0 is the BR id the data binding library uses for "_all", the id for a change that covers
      // every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "eventlistener");
      // Key 9 does not follow key 1. SparseArray stores only the keys put, so nothing is held for
      // 2 to 8.
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Reverse lookup from tag string to R.layout id, read only by getLayoutId. As a nested class its static
   * block runs on the first use of tagToLayoutId, not when DataBinderMapperImpl is loaded. Each
   * key must match, character for character, the string tested in the case for the same layout.
   * Otherwise getLayoutId accepts a tag that the group method rejects, or the other way round.
   */
  public static class LayoutTagMap {
    /**
     * An initial capacity of 190 rounds up to 256 buckets. With the default load factor of 0.75
     * the map resizes beyond 192 entries; the 195 entries below make it rehash once.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(190);

    static {
      // Entries follow the same order as layoutIds, index 1 first and activity_test last. Each
      // value is an R.layout id, not a local index, so getLayoutId's result has to pass through
      // layoutIds again before any dispatch. Example: "layout/activity_invite_0" gives
      // R.layout.activity_invite, which layoutIds turns into 50, then group 0 and
      // InviteBindingImpl.
      tagToLayoutId.put("layout/activity_about_us_0", R.layout.activity_about_us);
      tagToLayoutId.put("layout/activity_add_enviroment_config_0", R.layout.activity_add_enviroment_config);
      tagToLayoutId.put("layout/activity_article_details_0", R.layout.activity_article_details);
      tagToLayoutId.put("layout/activity_audio_course_type_0", R.layout.activity_audio_course_type);
      tagToLayoutId.put("layout/activity_auth_company_0", R.layout.activity_auth_company);
      tagToLayoutId.put("layout/activity_binding_phone_0", R.layout.activity_binding_phone);
      tagToLayoutId.put("layout/activity_business_card_0", R.layout.activity_business_card);
      tagToLayoutId.put("layout/activity_business_card_advanced_settings_0", R.layout.activity_business_card_advanced_settings);
      tagToLayoutId.put("layout/activity_business_school_0", R.layout.activity_business_school);
      tagToLayoutId.put("layout/activity_card_code_0", R.layout.activity_card_code);
      tagToLayoutId.put("layout/activity_choose_address_0", R.layout.activity_choose_address);
      tagToLayoutId.put("layout/activity_choose_expert_0", R.layout.activity_choose_expert);
      tagToLayoutId.put("layout/activity_choose_template_0", R.layout.activity_choose_template);
      tagToLayoutId.put("layout/activity_circle_code_0", R.layout.activity_circle_code);
      tagToLayoutId.put("layout/activity_circle_details_0", R.layout.activity_circle_details);
      tagToLayoutId.put("layout/activity_common_poster_0", R.layout.activity_common_poster);
      tagToLayoutId.put("layout/activity_company_test_0", R.layout.activity_company_test);
      tagToLayoutId.put("layout/activity_confirm_order_0", R.layout.activity_confirm_order);
      tagToLayoutId.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      tagToLayoutId.put("layout/activity_course_colletion_0", R.layout.activity_course_colletion);
      tagToLayoutId.put("layout/activity_course_details_v2_0", R.layout.activity_course_details_v2);
      tagToLayoutId.put("layout/activity_course_file_0", R.layout.activity_course_file);
      tagToLayoutId.put("layout/activity_course_home_0", R.layout.activity_course_home);
      tagToLayoutId.put("layout/activity_course_play_history_0", R.layout.activity_course_play_history);
      tagToLayoutId.put("layout/activity_course_type_0", R.layout.activity_course_type);
      tagToLayoutId.put("layout/activity_courser_search_0", R.layout.activity_courser_search);
      tagToLayoutId.put("layout/activity_customer_0", R.layout.activity_customer);
      tagToLayoutId.put("layout/activity_data_center_0", R.layout.activity_data_center);
      tagToLayoutId.put("layout/activity_datapackage_details_0", R.layout.activity_datapackage_details);
      tagToLayoutId.put("layout/activity_donwload2_0", R.layout.activity_donwload2);
      tagToLayoutId.put("layout/activity_download_0", R.layout.activity_download);
      tagToLayoutId.put("layout/activity_downloading_0", R.layout.activity_downloading);
      tagToLayoutId.put("layout/activity_edit_team_info_0", R.layout.activity_edit_team_info);
      tagToLayoutId.put("layout/activity_emvroment_switch_0", R.layout.activity_emvroment_switch);
      tagToLayoutId.put("layout/activity_event_create_0", R.layout.activity_event_create);
      tagToLayoutId.put("layout/activity_event_details_0", R.layout.activity_event_details);
      tagToLayoutId.put("layout/activity_event_post_0", R.layout.activity_event_post);
      tagToLayoutId.put("layout/activity_event_public_0", R.layout.activity_event_public);
      tagToLayoutId.put("layout/activity_evet_manage_0", R.layout.activity_evet_manage);
      tagToLayoutId.put("layout/activity_expert_details_0", R.layout.activity_expert_details);
      tagToLayoutId.put("layout/activity_expert_search_0", R.layout.activity_expert_search);
      tagToLayoutId.put("layout/activity_file_home_0", R.layout.activity_file_home);
      tagToLayoutId.put("layout/activity_file_online_0", R.layout.activity_file_online);
      tagToLayoutId.put("layout/activity_file_resource_type_0", R.layout.activity_file_resource_type);
      tagToLayoutId.put("layout/activity_fragement_host_0", R.layout.activity_fragement_host);
      tagToLayoutId.put("layout/activity_goods_details_0", R.layout.activity_goods_details);
      tagToLayoutId.put("layout/activity_group_square_0", R.layout.activity_group_square);
      tagToLayoutId.put("layout/activity_guide_vip_0", R.layout.activity_guide_vip);
      tagToLayoutId.put("layout/activity_input_message_code_0", R.layout.activity_input_message_code);
      tagToLayoutId.put("layout/activity_invite_0", R.layout.activity_invite);
      tagToLayoutId.put("layout/activity_layble_change_0", R.layout.activity_layble_change);
      tagToLayoutId.put("layout/activity_live_course_details_0", R.layout.activity_live_course_details);
      tagToLayoutId.put("layout/activity_live_course_order_0", R.layout.activity_live_course_order);
      tagToLayoutId.put("layout/activity_live_post_0", R.layout.activity_live_post);
      tagToLayoutId.put("layout/activity_local_course_play_0", R.layout.activity_local_course_play);
      tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/activity_manage_team_member_0", R.layout.activity_manage_team_member);
      tagToLayoutId.put("layout/activity_member_0", R.layout.activity_member);
      tagToLayoutId.put("layout/activity_member_home_0", R.layout.activity_member_home);
      tagToLayoutId.put("layout/activity_member_info_0", R.layout.activity_member_info);
      tagToLayoutId.put("layout/activity_message_home_0", R.layout.activity_message_home);
      tagToLayoutId.put("layout/activity_mic_vip_0", R.layout.activity_mic_vip);
      tagToLayoutId.put("layout/activity_mic_web_site_0", R.layout.activity_mic_web_site);
      tagToLayoutId.put("layout/activity_mine_evennt_0", R.layout.activity_mine_evennt);
      tagToLayoutId.put("layout/activity_muti_post_preview_0", R.layout.activity_muti_post_preview);
      tagToLayoutId.put("layout/activity_my_pay_course_0", R.layout.activity_my_pay_course);
      tagToLayoutId.put("layout/activity_news_0", R.layout.activity_news);
      tagToLayoutId.put("layout/activity_notifation_message_0", R.layout.activity_notifation_message);
      tagToLayoutId.put("layout/activity_order_record_0", R.layout.activity_order_record);
      tagToLayoutId.put("layout/activity_pay_state_0", R.layout.activity_pay_state);
      tagToLayoutId.put("layout/activity_pay_success_0", R.layout.activity_pay_success);
      tagToLayoutId.put("layout/activity_personal_download_code_0", R.layout.activity_personal_download_code);
      tagToLayoutId.put("layout/activity_physics_layout_0", R.layout.activity_physics_layout);
      tagToLayoutId.put("layout/activity_post_share_0", R.layout.activity_post_share);
      tagToLayoutId.put("layout/activity_post_sticker_config_0", R.layout.activity_post_sticker_config);
      tagToLayoutId.put("layout/activity_prew_post_0", R.layout.activity_prew_post);
      tagToLayoutId.put("layout/activity_promotion_0", R.layout.activity_promotion);
      tagToLayoutId.put("layout/activity_publish_0", R.layout.activity_publish);
      tagToLayoutId.put("layout/activity_resource_linked_0", R.layout.activity_resource_linked);
      tagToLayoutId.put("layout/activity_resource_view_details_0", R.layout.activity_resource_view_details);
      tagToLayoutId.put("layout/activity_search_home_0", R.layout.activity_search_home);
      tagToLayoutId.put("layout/activity_selected_menue_0", R.layout.activity_selected_menue);
      tagToLayoutId.put("layout/activity_setting_0", R.layout.activity_setting);
      tagToLayoutId.put("layout/activity_sigin_form_me_0", R.layout.activity_sigin_form_me);
      tagToLayoutId.put("layout/activity_simple_video_v2_0", R.layout.activity_simple_video_v2);
      tagToLayoutId.put("layout/activity_singined_code_0", R.layout.activity_singined_code);
      tagToLayoutId.put("layout/activity_single_type_courser_0", R.layout.activity_single_type_courser);
      tagToLayoutId.put("layout/activity_splash_0", R.layout.activity_splash);
      tagToLayoutId.put("layout/activity_sticker_0", R.layout.activity_sticker);
      tagToLayoutId.put("layout/activity_system_message_0", R.layout.activity_system_message);
      tagToLayoutId.put("layout/activity_team_manage_0", R.layout.activity_team_manage);
      tagToLayoutId.put("layout/activity_temporary_vip_0", R.layout.activity_temporary_vip);
      tagToLayoutId.put("layout/activity_tencent_file_0", R.layout.activity_tencent_file);
      tagToLayoutId.put("layout/activity_ticket_factory_0", R.layout.activity_ticket_factory);
      tagToLayoutId.put("layout/activity_tickets_type_mange_0", R.layout.activity_tickets_type_mange);
      tagToLayoutId.put("layout/activity_tiktok_0", R.layout.activity_tiktok);
      tagToLayoutId.put("layout/activity_tools_home_0", R.layout.activity_tools_home);
      tagToLayoutId.put("layout/activity_type_lable_0", R.layout.activity_type_lable);
      tagToLayoutId.put("layout/activity_type_person_info_0", R.layout.activity_type_person_info);
      tagToLayoutId.put("layout/activity_un_publish_method_0", R.layout.activity_un_publish_method);
      tagToLayoutId.put("layout/activity_update_card_company_service_0", R.layout.activity_update_card_company_service);
      tagToLayoutId.put("layout/activity_update_company_service_0", R.layout.activity_update_company_service);
      tagToLayoutId.put("layout/activity_upload_0", R.layout.activity_upload);
      tagToLayoutId.put("layout/activity_version_info_0", R.layout.activity_version_info);
      tagToLayoutId.put("layout/activity_viewer_history_0", R.layout.activity_viewer_history);
      tagToLayoutId.put("layout/activity_vip_home_page_0", R.layout.activity_vip_home_page);
      tagToLayoutId.put("layout/activity_vip_right_0", R.layout.activity_vip_right);
      tagToLayoutId.put("layout/activity_vip_right_details_0", R.layout.activity_vip_right_details);
      tagToLayoutId.put("layout/activity_visitor_details_0", R.layout.activity_visitor_details);
      tagToLayoutId.put("layout/activity_web_view_0", R.layout.activity_web_view);
      tagToLayoutId.put("layout/activity_white_book_0", R.layout.activity_white_book);
      tagToLayoutId.put("layout/activity_with_draw_0", R.layout.activity_with_draw);
      tagToLayoutId.put("layout/activity_with_draw_scuess_0", R.layout.activity_with_draw_scuess);
      tagToLayoutId.put("layout/activity_yu_shop_order_0", R.layout.activity_yu_shop_order);
      // The two keys here keep the differing prefixes deprecate_ and deprecated_ exactly as the
      // literals in cases 116 and 117 do; HashMap lookup is by whole-string equality.
      tagToLayoutId.put("layout/deprecate_activity_main_0", R.layout.deprecate_activity_main);
      tagToLayoutId.put("layout/deprecated_fragment_home_0", R.layout.deprecated_fragment_home);
      tagToLayoutId.put("layout/fragment_article_0", R.layout.fragment_article);
      tagToLayoutId.put("layout/fragment_article_menue_0", R.layout.fragment_article_menue);
      tagToLayoutId.put("layout/fragment_audio_course_child_0", R.layout.fragment_audio_course_child);
      tagToLayoutId.put("layout/fragment_audio_course_type_child_0", R.layout.fragment_audio_course_type_child);
      tagToLayoutId.put("layout/fragment_chapter_0", R.layout.fragment_chapter);
      tagToLayoutId.put("layout/fragment_company_vip_0", R.layout.fragment_company_vip);
      tagToLayoutId.put("layout/fragment_course_0", R.layout.fragment_course);
      tagToLayoutId.put("layout/fragment_course_child_index_0", R.layout.fragment_course_child_index);
      // fragment_course_home and activity_course_home are separate keys. HashMap matches whole
      // strings, so a near name or a prefix never resolves to the other layout.
      tagToLayoutId.put("layout/fragment_course_home_0", R.layout.fragment_course_home);
      tagToLayoutId.put("layout/fragment_course_home_v3_0", R.layout.fragment_course_home_v3);
      tagToLayoutId.put("layout/fragment_course_info_0", R.layout.fragment_course_info);
      tagToLayoutId.put("layout/fragment_course_type_child_0", R.layout.fragment_course_type_child);
      tagToLayoutId.put("layout/fragment_courser_common_child_0", R.layout.fragment_courser_common_child);
      tagToLayoutId.put("layout/fragment_courser_file_0", R.layout.fragment_courser_file);
      tagToLayoutId.put("layout/fragment_courser_recomond_0", R.layout.fragment_courser_recomond);
      tagToLayoutId.put("layout/fragment_courser_tiktok_0", R.layout.fragment_courser_tiktok);
      tagToLayoutId.put("layout/fragment_courser_v2_info_0", R.layout.fragment_courser_v2_info);
      tagToLayoutId.put("layout/fragment_datapackage_child_0", R.layout.fragment_datapackage_child);
      tagToLayoutId.put("layout/fragment_datapackage_info_0", R.layout.fragment_datapackage_info);
      tagToLayoutId.put("layout/fragment_downloaded_0", R.layout.fragment_downloaded);
      tagToLayoutId.put("layout/fragment_downloading_0", R.layout.fragment_downloading);
      tagToLayoutId.put("layout/fragment_event_0", R.layout.fragment_event);
      tagToLayoutId.put("layout/fragment_event_child_0", R.layout.fragment_event_child);
      tagToLayoutId.put("layout/fragment_event_child_v2_0", R.layout.fragment_event_child_v2);
      tagToLayoutId.put("layout/fragment_event_public_0", R.layout.fragment_event_public);
      tagToLayoutId.put("layout/fragment_event_sub_child_0", R.layout.fragment_event_sub_child);
      tagToLayoutId.put("layout/fragment_expert_0", R.layout.fragment_expert);
      tagToLayoutId.put("layout/fragment_file_child_0", R.layout.fragment_file_child);
      tagToLayoutId.put("layout/fragment_file_child_v2_0", R.layout.fragment_file_child_v2);
      tagToLayoutId.put("layout/fragment_file_home_0", R.layout.fragment_file_home);
      tagToLayoutId.put("layout/fragment_group_0", R.layout.fragment_group);
      tagToLayoutId.put("layout/fragment_group_child_0", R.layout.fragment_group_child);
      tagToLayoutId.put("layout/fragment_group_course_0", R.layout.fragment_group_course);
      tagToLayoutId.put("layout/fragment_group_event_child_0", R.layout.fragment_group_event_child);
      tagToLayoutId.put("layout/fragment_group_evet_0", R.layout.fragment_group_evet);
      tagToLayoutId.put("layout/fragment_group_file_0", R.layout.fragment_group_file);
      tagToLayoutId.put("layout/fragment_group_squar_0", R.layout.fragment_group_squar);
      tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
      tagToLayoutId.put("layout/fragment_home_v2_0", R.layout.fragment_home_v2);
      tagToLayoutId.put("layout/fragment_home_v3_0", R.layout.fragment_home_v3);
      tagToLayoutId.put("layout/fragment_income_record_layout_0", R.layout.fragment_income_record_layout);
      tagToLayoutId.put("layout/fragment_livecourse_0", R.layout.fragment_livecourse);
      tagToLayoutId.put("layout/fragment_livecourse_v3_0", R.layout.fragment_livecourse_v3);
      tagToLayoutId.put("layout/fragment_member_info_child_0", R.layout.fragment_member_info_child);
      tagToLayoutId.put("layout/fragment_mine_0", R.layout.fragment_mine);
      tagToLayoutId.put("layout/fragment_mine_event_0", R.layout.fragment_mine_event);
      tagToLayoutId.put("layout/fragment_mine_v2_0", R.layout.fragment_mine_v2);
      tagToLayoutId.put("layout/fragment_moment_child_0", R.layout.fragment_moment_child);
      tagToLayoutId.put("layout/fragment_moment_child_v3_0", R.layout.fragment_moment_child_v3);
      tagToLayoutId.put("layout/fragment_monment_0", R.layout.fragment_monment);
      tagToLayoutId.put("layout/fragment_news_child_0", R.layout.fragment_news_child);
      tagToLayoutId.put("layout/fragment_order_child_0", R.layout.fragment_order_child);
      tagToLayoutId.put("layout/fragment_personal_vip_0", R.layout.fragment_personal_vip);
      tagToLayoutId.put("layout/fragment_promotion_0", R.layout.fragment_promotion);
      tagToLayoutId.put("layout/fragment_resource_visit_count_0", R.layout.fragment_resource_visit_count);
      tagToLayoutId.put("layout/fragment_right_details_0", R.layout.fragment_right_details);
      tagToLayoutId.put("layout/fragment_search_home_event_0", R.layout.fragment_search_home_event);
      tagToLayoutId.put("layout/fragment_second_course_child_0", R.layout.fragment_second_course_child);
      tagToLayoutId.put("layout/fragment_share_post_typ1_0", R.layout.fragment_share_post_typ1);
      tagToLayoutId.put("layout/fragment_share_post_typ2_0", R.layout.fragment_share_post_typ2);
      tagToLayoutId.put("layout/fragment_share_post_typ3_0", R.layout.fragment_share_post_typ3);
      tagToLayoutId.put("layout/fragment_shared_linked_0", R.layout.fragment_shared_linked);
      tagToLayoutId.put("layout/fragment_simple_courser_search_0", R.layout.fragment_simple_courser_search);
      tagToLayoutId.put("layout/fragment_simple_expert_fragmennt_0", R.layout.fragment_simple_expert_fragmennt);
      tagToLayoutId.put("layout/fragment_v2_monment_0", R.layout.fragment_v2_monment);
      tagToLayoutId.put("layout/fragment_v3_monment_0", R.layout.fragment_v3_monment);
      tagToLayoutId.put("layout/fragment_visitor_record_0", R.layout.fragment_visitor_record);
      tagToLayoutId.put("layout/fragment_with_draw_record_0", R.layout.fragment_with_draw_record);
      tagToLayoutId.put("layout/fragment_workbench_0", R.layout.fragment_workbench);
      tagToLayoutId.put("layout/fragment_you_liao_0", R.layout.fragment_you_liao);
      tagToLayoutId.put("layout/fragment_you_liao_child_0", R.layout.fragment_you_liao_child);
      tagToLayoutId.put("layout/fragment_you_liao_event_0", R.layout.fragment_you_liao_event);
      // layout_toolbar is the 190th put and the last in name order, matching index 190.
      tagToLayoutId.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      tagToLayoutId.put("layout/activity_course_details_0", R.layout.activity_course_details);
      tagToLayoutId.put("layout/fragment_expert_course_0", R.layout.fragment_expert_course);
      // This is the 193rd put. With a table of 256 buckets and a threshold of 192, it is the first
      // to push the size past the threshold, so the map doubles to 512 buckets here. The 212
      // entries in all fit without a second resize.
      tagToLayoutId.put("layout/activity_local_audio_0", R.layout.activity_local_audio);
      tagToLayoutId.put("layout/activity_simple_video_0", R.layout.activity_simple_video);
      // This last key must match the tag tested in case 195 of createBindingGroup3.
      tagToLayoutId.put("layout/fragment_expert_introduce_0", R.layout.fragment_expert_introduce);
      // The five keys from here through activity_welcome pair with cases 196 to 200 of
      // createBindingGroup3.
      tagToLayoutId.put("layout/include_title_bar_0", R.layout.include_title_bar);
      tagToLayoutId.put("layout/activity_user_login_0", R.layout.activity_user_login);
      tagToLayoutId.put("layout/activity_user_note_input_0", R.layout.activity_user_note_input);
      // activity_tab is registered like the rest even though its binding class comes from the
      // commonlib package; getLayoutId never looks at classes.
      tagToLayoutId.put("layout/activity_tab_0", R.layout.activity_tab);
      tagToLayoutId.put("layout/activity_welcome_0", R.layout.activity_welcome);
      // From here through activity_main_v1, the keys pair with cases 201 to 211 of
      // createBindingGroup4.
      tagToLayoutId.put("layout/activity_web_0", R.layout.activity_web);
      tagToLayoutId.put("layout/activity_file_reader_web_0", R.layout.activity_file_reader_web);
      tagToLayoutId.put("layout/activity_about_us_v1_0", R.layout.activity_about_us_v1);
      tagToLayoutId.put("layout/activity_setting_v1_0", R.layout.activity_setting_v1);
      tagToLayoutId.put("layout/fragment_home_child_0", R.layout.fragment_home_child);
      tagToLayoutId.put("layout/fragment_me_0", R.layout.fragment_me);
      tagToLayoutId.put("layout/fragment_home_v1_0", R.layout.fragment_home_v1);
      tagToLayoutId.put("layout/activity_set_hb_0", R.layout.activity_set_hb);
      tagToLayoutId.put("layout/activity_compound_hb_0", R.layout.activity_compound_hb);
      tagToLayoutId.put("layout/activity_player_0", R.layout.activity_player);
      tagToLayoutId.put("layout/activity_main_v1_0", R.layout.activity_main_v1);
      // This is the only key for group 5. Its R id maps to index 251 in layoutIds and so to case
      // 251 of createBindingGroup5.
      tagToLayoutId.put("layout/activity_test_0", R.layout.activity_test);
    }
  }
}
