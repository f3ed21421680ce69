/*
 * Holds named int identifiers for drawable resources, which other code passes to Android wherever
 * a drawable resource id is expected. Most fields are compile-time constants set inline. Seven are
 * blank finals that the static initializer at the end fills in, so their values exist only once
 * the class is initialized. No code here reads or changes any field, and the private constructor
 * leaves the class as a namespace of static values only.
 */
package com.huantansheng.easyphotos;

/** @noinspection ALL*/
public final class R$drawable {
  /**
   * A field set inline with a literal is a compile-time constant, so javac copies its value into
   * every class that reads it. Changing a number here has no effect on callers that are already
   * compiled until they are rebuilt.
   */
  public static final int abc_ab_share_pack_mtrl_alpha =
      2131231026;

  public static final int abc_action_bar_item_background_material =
      2131231027;

  public static final int abc_btn_borderless_material =
      2131231028;

  public static final int abc_btn_check_material =
      2131231029;

  public static final int abc_btn_check_material_anim =
      2131231030;

  public static final int abc_btn_check_to_on_mtrl_000 =
      2131231031;

  public static final int abc_btn_check_to_on_mtrl_015 =
      2131231032;

  public static final int abc_btn_colored_material =
      2131231033;

  public static final int abc_btn_default_mtrl_shape =
      2131231034;

  public static final int abc_btn_radio_material =
      2131231035;

  public static final int abc_btn_radio_material_anim =
      2131231036;

  public static final int abc_btn_radio_to_on_mtrl_000 =
      2131231037;

  public static final int abc_btn_radio_to_on_mtrl_015 =
      2131231038;

  public static final int abc_btn_switch_to_on_mtrl_00001 =
      2131231039;

  public static final int abc_btn_switch_to_on_mtrl_00012 =
      2131231040;

  public static final int abc_cab_background_internal_bg =
      2131231041;

  public static final int abc_cab_background_top_material =
      2131231042;

  public static final int abc_cab_background_top_mtrl_alpha =
      2131231043;

  public static final int abc_control_background_material =
      2131231044;

  public static final int abc_dialog_material_background =
      2131231045;

  public static final int abc_edit_text_material =
      2131231046;

  public static final int abc_ic_ab_back_material =
      2131231047;

  public static final int abc_ic_arrow_drop_right_black_24dp =
      2131231048;

  public static final int abc_ic_clear_material =
      2131231049;

  public static final int abc_ic_commit_search_api_mtrl_alpha =
      2131231050;

  public static final int abc_ic_go_search_api_material =
      2131231051;

  public static final int abc_ic_menu_copy_mtrl_am_alpha =
      2131231052;

  public static final int abc_ic_menu_cut_mtrl_alpha =
      2131231053;

  public static final int abc_ic_menu_overflow_material =
      2131231054;

  public static final int abc_ic_menu_paste_mtrl_am_alpha =
      2131231055;

  public static final int abc_ic_menu_selectall_mtrl_alpha =
      2131231056;

  public static final int abc_ic_menu_share_mtrl_alpha =
      2131231057;

  public static final int abc_ic_search_api_material =
      2131231058;

  public static final int abc_ic_voice_search_api_material =
      2131231059;

  public static final int abc_item_background_holo_dark =
      2131231060;

  public static final int abc_item_background_holo_light =
      2131231061;

  public static final int abc_list_divider_material =
      2131231062;

  public static final int abc_list_divider_mtrl_alpha =
      2131231063;

  public static final int abc_list_focused_holo =
      2131231064;

  public static final int abc_list_longpressed_holo =
      2131231065;

  public static final int abc_list_pressed_holo_dark =
      2131231066;

  public static final int abc_list_pressed_holo_light =
      2131231067;

  public static final int abc_list_selector_background_transition_holo_dark =
      2131231068;

  public static final int abc_list_selector_background_transition_holo_light =
      2131231069;

  public static final int abc_list_selector_disabled_holo_dark =
      2131231070;

  public static final int abc_list_selector_disabled_holo_light =
      2131231071;

  public static final int abc_list_selector_holo_dark =
      2131231072;

  public static final int abc_list_selector_holo_light =
      2131231073;

  public static final int abc_menu_hardkey_panel_mtrl_mult =
      2131231074;

  public static final int abc_popup_background_mtrl_mult =
      2131231075;

  public static final int abc_ratingbar_indicator_material =
      2131231076;

  public static final int abc_ratingbar_material =
      2131231077;

  public static final int abc_ratingbar_small_material =
      2131231078;

  public static final int abc_scrubber_control_off_mtrl_alpha =
      2131231079;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 =
      2131231080;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 =
      2131231081;

  public static final int abc_scrubber_primary_mtrl_alpha =
      2131231082;

  public static final int abc_scrubber_track_mtrl_alpha =
      2131231083;

  public static final int abc_seekbar_thumb_material =
      2131231084;

  public static final int abc_seekbar_tick_mark_material =
      2131231085;

  public static final int abc_seekbar_track_material =
      2131231086;

  public static final int abc_spinner_mtrl_am_alpha =
      2131231087;

  /**
   * The numbering jumps from 2131231088 here to 2131231091 on the next field, so an id cannot be
   * derived from its neighbour by adding one.
   */
  public static final int abc_spinner_textfield_background_material =
      2131231088;

  public static final int abc_switch_thumb_material =
      2131231091;

  public static final int abc_switch_track_mtrl_alpha =
      2131231092;

  public static final int abc_tab_indicator_material =
      2131231093;

  public static final int abc_tab_indicator_mtrl_alpha =
      2131231094;

  public static final int abc_text_cursor_material =
      2131231095;

  /**
   * The numbering skips 2131231096 to 2131231098 after the previous 2131231095, so gaps can appear
   * anywhere in the list.
   */
  public static final int abc_textfield_activated_mtrl_alpha =
      2131231099;

  public static final int abc_textfield_default_mtrl_alpha =
      2131231100;

  public static final int abc_textfield_search_activated_mtrl_alpha =
      2131231101;

  public static final int abc_textfield_search_default_mtrl_alpha =
      2131231102;

  public static final int abc_textfield_search_material =
      2131231103;

  public static final int abc_vector_test =
      2131231104;

  public static final int avd_hide_password =
      2131231105;

  public static final int avd_show_password =
      2131231106;

  public static final int bg_dialog_album_items_background_easy_photos =
      2131231107;

  public static final int bg_dialog_loading_easy_photos =
      2131231108;

  /**
   * The numbering jumps from the previous 2131231108 to 2131231115, so the ids of fields next to
   * each other are not contiguous.
   */
  public static final int bg_menu_done_easy_photos =
      2131231115;

  /**
   * This field is declared without a value, so Java requires the static block below to assign it
   * exactly once. Because it is not a constant expression, readers load it from this class at run
   * time instead of inlining it, and it cannot be used as a switch case label.
   */
  public static final int bg_select_false_easy_photos;

  public static final int bg_select_false_unable_easy_photos;

  public static final int bg_select_true_easy_photos;

  /**
   * Numeric order does not follow name order. This field holds 2131231120 while the next field,
   * later in the listing, holds 2131231119, so sorting by value would not reproduce this listing.
   */
  public static final int bg_seek_bar_alpha_easy_photos =
      2131231120;

  public static final int bg_second_level_menu_easy_photos =
      2131231119;

  /**
   * The static block gives the three blank finals above 2131231121 to 2131231123. Those values
   * fill the run between 2131231119/2131231120 and this 2131231124, so any new value must avoid
   * the numbers assigned there as well as those inline.
   */
  public static final int bg_selected_frame_easy_photos =
      2131231124;

  public static final int bg_selected_frame_puzzle_easy_photos =
      2131231125;

  public static final int bg_text_sticker_editor_easy_photos =
      2131231126;

  public static final int btn_checkbox_checked_mtrl =
      2131231134;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation =
      2131231135;

  public static final int btn_checkbox_unchecked_mtrl =
      2131231136;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation =
      2131231137;

  public static final int btn_radio_off_mtrl =
      2131231138;

  public static final int btn_radio_off_to_on_mtrl_animation =
      2131231139;

  public static final int btn_radio_on_mtrl =
      2131231140;

  public static final int btn_radio_on_to_off_mtrl_animation =
      2131231141;

  public static final int design_fab_background =
      2131231142;

  public static final int design_ic_visibility =
      2131231143;

  public static final int design_ic_visibility_off =
      2131231144;

  public static final int design_password_eye =
      2131231145;

  public static final int design_snackbar_background =
      2131231146;

  public static final int ic_album_item_choose_easy_photos =
      2131231277;

  public static final int ic_album_items_name_easy_photos =
      2131231278;

  public static final int ic_arrow_back_easy_photos =
      2131231279;

  /**
   * This is a blank final like the bg_select fields. Its value, assigned in the static block, sits
   * between ic_arrow_back_easy_photos at 2131231279 and ic_black_easy_photos at 2131231282.
   */
  public static final int ic_arrow_down_easy_photos;

  public static final int ic_arrow_up_easy_photos;

  public static final int ic_black_easy_photos =
      2131231282;

  public static final int ic_blue_easy_photos =
      2131231283;

  public static final int ic_camera_easy_photos =
      2131231284;

  public static final int ic_clear_easy_photos =
      2131231285;

  /**
   * The numbering skips 2131231286 between ic_clear_easy_photos at 2131231285 and this field at
   * 2131231287.
   */
  public static final int ic_cyan_easy_photos =
      2131231287;

  public static final int ic_delete_easyy_photos =
      2131231288;

  public static final int ic_edit_easy_photos =
      2131231289;

  public static final int ic_gray_easy_photos =
      2131231290;

  public static final int ic_green_easy_photos =
      2131231291;

  /**
   * The numbering skips 2131231292 after ic_green_easy_photos at 2131231291.
   */
  public static final int ic_mtrl_checked_circle =
      2131231293;

  public static final int ic_mtrl_chip_checked_black =
      2131231294;

  public static final int ic_mtrl_chip_checked_circle =
      2131231295;

  public static final int ic_mtrl_chip_close_circle =
      2131231296;

  public static final int ic_notifications_easy_photos =
      2131231297;

  public static final int ic_orange_easy_photos =
      2131231298;

  public static final int ic_play_easy_photos =
      2131231299;

  public static final int ic_purple_easy_photos =
      2131231300;

  public static final int ic_puzzle_corner_easy_photos =
      2131231301;

  public static final int ic_puzzle_flip_easy_photos =
      2131231302;

  public static final int ic_puzzle_mirror_easy_photos =
      2131231303;

  public static final int ic_puzzle_padding_easy_photos =
      2131231304;

  public static final int ic_puzzle_replace_easy_photos =
      2131231305;

  public static final int ic_puzzle_rotate_easy_photos =
      2131231306;

  public static final int ic_red_easy_photos =
      2131231307;

  /**
   * This pair of blank finals receives 2131231308 and 2131231309 in the static block, which fills
   * the gap between ic_red_easy_photos at 2131231307 and ic_settings_easy_photos at 2131231310.
   */
  public static final int ic_selector_easy_photos;

  public static final int ic_selector_true_easy_photos;

  public static final int ic_settings_easy_photos =
      2131231310;

  public static final int ic_white_easy_photos =
      2131231311;

  public static final int ic_yelow_easy_photos =
      2131231312;

  /**
   * The numbering jumps by 92, from ic_yelow_easy_photos at 2131231312 to 2131231404, so the
   * listed ids do not form one dense range.
   */
  public static final int mtrl_dialog_background =
      2131231404;

  public static final int mtrl_dropdown_arrow =
      2131231405;

  public static final int mtrl_ic_arrow_drop_down =
      2131231406;

  public static final int mtrl_ic_arrow_drop_up =
      2131231407;

  public static final int mtrl_ic_cancel =
      2131231408;

  public static final int mtrl_ic_error =
      2131231409;

  /**
   * The numbering skips 2131231410 between mtrl_ic_error at 2131231409 and this field at
   * 2131231411.
   */
  public static final int mtrl_popupmenu_background =
      2131231411;

  public static final int mtrl_popupmenu_background_dark =
      2131231412;

  public static final int mtrl_tabs_default_indicator =
      2131231413;

  public static final int navigation_empty_icon =
      2131231414;

  public static final int notification_action_background =
      2131231415;

  public static final int notification_bg =
      2131231416;

  public static final int notification_bg_low =
      2131231417;

  public static final int notification_bg_low_normal =
      2131231418;

  public static final int notification_bg_low_pressed =
      2131231419;

  public static final int notification_bg_normal =
      2131231420;

  public static final int notification_bg_normal_pressed =
      2131231421;

  public static final int notification_icon_background =
      2131231422;

  public static final int notification_template_icon_bg =
      2131231423;

  public static final int notification_template_icon_low_bg =
      2131231424;

  public static final int notification_tile_bg =
      2131231425;

  public static final int notify_panel_notification_icon_bg =
      2131231426;

  /**
   * The numbering jumps from 2131231426 on the previous field to 2131231509 here. The next field
   * jumps again to 2131231872.
   */
  public static final int progress_bar_easy_photos =
      2131231509;

  public static final int test_custom_background =
      2131231872;

  public static final int thumb_seek_bar_alpha_easy_photos =
      2131231873;

  public static final int tooltip_frame_dark =
      2131231874;

  public static final int tooltip_frame_light =
      2131231875;

  // Assigned at class initialization rather than as compile-time constants
  static {
    // The JVM runs this block once during class initialization. Reading any of these seven fields
    // from another class triggers that initialization first, so readers see the assigned values.
    // Leaving any blank final unassigned, or assigning one twice, is a compile error.
    bg_select_false_easy_photos = 2131231121;
    bg_select_false_unable_easy_photos = 2131231122;
    bg_select_true_easy_photos = 2131231123;
    // These two values, 2131231280 and 2131231281, fill the slots between 2131231279 and
    // 2131231282, next to the other ic_arrow field.
    ic_arrow_down_easy_photos = 2131231280;
    ic_arrow_up_easy_photos = 2131231281;
    ic_selector_easy_photos = 2131231308;
    ic_selector_true_easy_photos = 2131231309;
  }

  /**
   * Together with the final class modifier, this private constructor means the class can be
   * neither instantiated nor subclassed from outside. All access goes through the static fields.
   */
  private R$drawable() {
  }
}
