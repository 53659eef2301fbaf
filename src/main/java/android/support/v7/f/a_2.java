/*
 * Maps fixed names to fixed int values in two nested tables, with no logic, state or methods to
 * call. The first nested class holds 256 constants and the second holds 53, and the second's
 * values all sit above the first's, so the two ranges never overlap. Every field is static, final
 * and set from a literal, which makes each one a compile-time constant that the Java compiler
 * copies into any class that reads it. Code that reads these values therefore needs no instance,
 * no setup and no particular call order.
 */
package android.support.v7.f;

/**
 * Declares no members of its own and only groups the two nested classes. Because it is final and
 * has only the implicit public constructor, there is nothing to subclass or override. Creating an
 * instance gives no access to anything extra, since every value lives in a static nested class.
 */
public final class a_2 {
    /**
     * Its values run from 2131230727 up to 2131231141, a span of 415 numbers for only 256 names,
     * so the numbering skips in places. The values rise with every line down the listing, and the
     * names sort character by character in that same order. A caller cannot assume that the next
     * name in the list has the previous value plus one across the whole class; this holds only
     * within the unbroken runs noted below.
     */
    public static final class a_3 {
        /**
         * The first unbroken run goes from here down to abc_vector_test, 83 consecutive values
         * from 2131230727 to 2131230809. The field on any line of this run equals 2131230727 plus
         * its distance below this line. For example, abc_btn_check_material is three lines down
         * and holds 2131230730.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
        public static final int abc_action_bar_item_background_material = 2131230728;
        public static final int abc_btn_borderless_material = 2131230729;
        public static final int abc_btn_check_material = 2131230730;
        /**
         * The suffixes 000 and 015 are 15 apart, yet the two values are adjacent (2131230731 and
         * 2131230732). Digits inside a name therefore give no offset into the numbering. The same
         * holds for the switch pair ending 00001 and 00012, and for the scrubber pair ending 000
         * and 005.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
        public static final int abc_btn_colored_material = 2131230733;
        public static final int abc_btn_default_mtrl_shape = 2131230734;
        public static final int abc_btn_radio_material = 2131230735;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
        public static final int abc_cab_background_internal_bg = 2131230740;
        public static final int abc_cab_background_top_material = 2131230741;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
        public static final int abc_control_background_material = 2131230743;
        public static final int abc_dialog_material_background = 2131230744;
        public static final int abc_edit_text_material = 2131230745;
        public static final int abc_ic_ab_back_material = 2131230746;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
        public static final int abc_ic_clear_material = 2131230748;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
        public static final int abc_ic_go_search_api_material = 2131230750;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
        public static final int abc_ic_menu_overflow_material = 2131230753;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
        public static final int abc_ic_search_api_material = 2131230757;
        /**
         * The star entries come as three full sizes followed by three half sizes. The half variant
         * of a size is three above the full one, for example 16dp full is 2131230758 and 16dp half
         * is 2131230761, because the names sort the half group after the whole full group.
         */
        public static final int abc_ic_star_black_16dp = 2131230758;
        public static final int abc_ic_star_black_36dp = 2131230759;
        public static final int abc_ic_star_black_48dp = 2131230760;
        public static final int abc_ic_star_half_black_16dp = 2131230761;
        public static final int abc_ic_star_half_black_36dp = 2131230762;
        public static final int abc_ic_star_half_black_48dp = 2131230763;
        public static final int abc_ic_voice_search_api_material = 2131230764;
        public static final int abc_item_background_holo_dark = 2131230765;
        public static final int abc_item_background_holo_light = 2131230766;
        public static final int abc_list_divider_mtrl_alpha = 2131230767;
        public static final int abc_list_focused_holo = 2131230768;
        public static final int abc_list_longpressed_holo = 2131230769;
        public static final int abc_list_pressed_holo_dark = 2131230770;
        public static final int abc_list_pressed_holo_light = 2131230771;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
        public static final int abc_list_selector_background_transition_holo_light = 2131230773;
        public static final int abc_list_selector_disabled_holo_dark = 2131230774;
        public static final int abc_list_selector_disabled_holo_light = 2131230775;
        public static final int abc_list_selector_holo_dark = 2131230776;
        public static final int abc_list_selector_holo_light = 2131230777;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
        public static final int abc_popup_background_mtrl_mult = 2131230779;
        public static final int abc_ratingbar_indicator_material = 2131230780;
        public static final int abc_ratingbar_material = 2131230781;
        public static final int abc_ratingbar_small_material = 2131230782;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
        public static final int abc_seekbar_thumb_material = 2131230788;
        public static final int abc_seekbar_tick_mark_material = 2131230789;
        public static final int abc_seekbar_track_material = 2131230790;
        public static final int abc_spinner_mtrl_am_alpha = 2131230791;
        public static final int abc_spinner_textfield_background_material = 2131230792;
        public static final int abc_switch_thumb_material = 2131230793;
        public static final int abc_switch_track_mtrl_alpha = 2131230794;
        public static final int abc_tab_indicator_material = 2131230795;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
        public static final int abc_text_cursor_material = 2131230797;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
        public static final int abc_textfield_default_mtrl_alpha = 2131230805;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
        public static final int abc_textfield_search_material = 2131230808;
        public static final int abc_vector_test = 2131230809;
        /**
         * The numbering jumps here from 2131230809 to 2131230912, so this value is not the
         * previous one plus one. After it, another jump comes at ic_dialog_close_dark
         * (2131230921), so every range test must be written per run.
         */
        public static final int ic_audiotrack_dark = 2131230912;
        public static final int ic_audiotrack_light = 2131230913;
        public static final int ic_dialog_close_dark = 2131230921;
        public static final int ic_dialog_close_light = 2131230922;
        /**
         * The sixteen collapse frames 00 to 15 form one unbroken run, so frame n holds 2131230928
         * + n. For example, frame 07 is 2131230935 and frame 15 is 2131230943. Frame arithmetic
         * stays valid only for n from 0 to 15.
         */
        public static final int ic_group_collapse_00 = 2131230928;
        public static final int ic_group_collapse_01 = 2131230929;
        public static final int ic_group_collapse_02 = 2131230930;
        public static final int ic_group_collapse_03 = 2131230931;
        public static final int ic_group_collapse_04 = 2131230932;
        public static final int ic_group_collapse_05 = 2131230933;
        public static final int ic_group_collapse_06 = 2131230934;
        public static final int ic_group_collapse_07 = 2131230935;
        public static final int ic_group_collapse_08 = 2131230936;
        public static final int ic_group_collapse_09 = 2131230937;
        public static final int ic_group_collapse_10 = 2131230938;
        public static final int ic_group_collapse_11 = 2131230939;
        public static final int ic_group_collapse_12 = 2131230940;
        public static final int ic_group_collapse_13 = 2131230941;
        public static final int ic_group_collapse_14 = 2131230942;
        public static final int ic_group_collapse_15 = 2131230943;
        /**
         * The expand frames follow the collapse frames with no gap, so expand frame n is
         * 2131230944 + n, which is its matching collapse frame plus 16. For example, expand 05 is
         * 2131230949 and collapse 05 is 2131230933.
         */
        public static final int ic_group_expand_00 = 2131230944;
        public static final int ic_group_expand_01 = 2131230945;
        public static final int ic_group_expand_02 = 2131230946;
        public static final int ic_group_expand_03 = 2131230947;
        public static final int ic_group_expand_04 = 2131230948;
        public static final int ic_group_expand_05 = 2131230949;
        public static final int ic_group_expand_06 = 2131230950;
        public static final int ic_group_expand_07 = 2131230951;
        public static final int ic_group_expand_08 = 2131230952;
        public static final int ic_group_expand_09 = 2131230953;
        public static final int ic_group_expand_10 = 2131230954;
        public static final int ic_group_expand_11 = 2131230955;
        public static final int ic_group_expand_12 = 2131230956;
        public static final int ic_group_expand_13 = 2131230957;
        public static final int ic_group_expand_14 = 2131230958;
        public static final int ic_group_expand_15 = 2131230959;
        /**
         * An unbroken run starts here at 2131230967 and ends at ic_mr_button_grey, 2131231067: 101
         * consecutive values on 101 lines. Within the media pairs, each light value is its dark
         * value plus one.
         */
        public static final int ic_media_pause_dark = 2131230967;
        public static final int ic_media_pause_light = 2131230968;
        public static final int ic_media_play_dark = 2131230969;
        public static final int ic_media_play_light = 2131230970;
        /**
         * The connected frames 00 to 22 alternate dark and light, so dark frame n is 2131230971 +
         * 2n and light frame n is that value plus one. For example, frame 10 gives 2131230991 for
         * dark and 2131230992 for light, and frame 22 ends at 2131231016.
         */
        public static final int ic_mr_button_connected_00_dark = 2131230971;
        public static final int ic_mr_button_connected_00_light = 2131230972;
        public static final int ic_mr_button_connected_01_dark = 2131230973;
        public static final int ic_mr_button_connected_01_light = 2131230974;
        public static final int ic_mr_button_connected_02_dark = 2131230975;
        public static final int ic_mr_button_connected_02_light = 2131230976;
        public static final int ic_mr_button_connected_03_dark = 2131230977;
        public static final int ic_mr_button_connected_03_light = 2131230978;
        public static final int ic_mr_button_connected_04_dark = 2131230979;
        public static final int ic_mr_button_connected_04_light = 2131230980;
        public static final int ic_mr_button_connected_05_dark = 2131230981;
        public static final int ic_mr_button_connected_05_light = 2131230982;
        public static final int ic_mr_button_connected_06_dark = 2131230983;
        public static final int ic_mr_button_connected_06_light = 2131230984;
        public static final int ic_mr_button_connected_07_dark = 2131230985;
        public static final int ic_mr_button_connected_07_light = 2131230986;
        public static final int ic_mr_button_connected_08_dark = 2131230987;
        public static final int ic_mr_button_connected_08_light = 2131230988;
        public static final int ic_mr_button_connected_09_dark = 2131230989;
        public static final int ic_mr_button_connected_09_light = 2131230990;
        public static final int ic_mr_button_connected_10_dark = 2131230991;
        public static final int ic_mr_button_connected_10_light = 2131230992;
        public static final int ic_mr_button_connected_11_dark = 2131230993;
        public static final int ic_mr_button_connected_11_light = 2131230994;
        public static final int ic_mr_button_connected_12_dark = 2131230995;
        public static final int ic_mr_button_connected_12_light = 2131230996;
        public static final int ic_mr_button_connected_13_dark = 2131230997;
        public static final int ic_mr_button_connected_13_light = 2131230998;
        public static final int ic_mr_button_connected_14_dark = 2131230999;
        public static final int ic_mr_button_connected_14_light = 2131231000;
        public static final int ic_mr_button_connected_15_dark = 2131231001;
        public static final int ic_mr_button_connected_15_light = 2131231002;
        public static final int ic_mr_button_connected_16_dark = 2131231003;
        public static final int ic_mr_button_connected_16_light = 2131231004;
        public static final int ic_mr_button_connected_17_dark = 2131231005;
        public static final int ic_mr_button_connected_17_light = 2131231006;
        public static final int ic_mr_button_connected_18_dark = 2131231007;
        public static final int ic_mr_button_connected_18_light = 2131231008;
        public static final int ic_mr_button_connected_19_dark = 2131231009;
        public static final int ic_mr_button_connected_19_light = 2131231010;
        public static final int ic_mr_button_connected_20_dark = 2131231011;
        public static final int ic_mr_button_connected_20_light = 2131231012;
        public static final int ic_mr_button_connected_21_dark = 2131231013;
        public static final int ic_mr_button_connected_21_light = 2131231014;
        public static final int ic_mr_button_connected_22_dark = 2131231015;
        public static final int ic_mr_button_connected_22_light = 2131231016;
        /**
         * The connecting frames pick up directly after connected_22_light, so dark frame n is
         * 2131231017 + 2n and light frame n is one more. For example, frame 22 dark is 2131231061.
         * The 46 connected and 46 connecting entries form one block of 92 values, from 2131230971
         * to 2131231062.
         */
        public static final int ic_mr_button_connecting_00_dark = 2131231017;
        public static final int ic_mr_button_connecting_00_light = 2131231018;
        public static final int ic_mr_button_connecting_01_dark = 2131231019;
        public static final int ic_mr_button_connecting_01_light = 2131231020;
        public static final int ic_mr_button_connecting_02_dark = 2131231021;
        public static final int ic_mr_button_connecting_02_light = 2131231022;
        public static final int ic_mr_button_connecting_03_dark = 2131231023;
        public static final int ic_mr_button_connecting_03_light = 2131231024;
        public static final int ic_mr_button_connecting_04_dark = 2131231025;
        public static final int ic_mr_button_connecting_04_light = 2131231026;
        public static final int ic_mr_button_connecting_05_dark = 2131231027;
        public static final int ic_mr_button_connecting_05_light = 2131231028;
        public static final int ic_mr_button_connecting_06_dark = 2131231029;
        public static final int ic_mr_button_connecting_06_light = 2131231030;
        public static final int ic_mr_button_connecting_07_dark = 2131231031;
        public static final int ic_mr_button_connecting_07_light = 2131231032;
        public static final int ic_mr_button_connecting_08_dark = 2131231033;
        public static final int ic_mr_button_connecting_08_light = 2131231034;
        public static final int ic_mr_button_connecting_09_dark = 2131231035;
        public static final int ic_mr_button_connecting_09_light = 2131231036;
        public static final int ic_mr_button_connecting_10_dark = 2131231037;
        public static final int ic_mr_button_connecting_10_light = 2131231038;
        public static final int ic_mr_button_connecting_11_dark = 2131231039;
        public static final int ic_mr_button_connecting_11_light = 2131231040;
        public static final int ic_mr_button_connecting_12_dark = 2131231041;
        public static final int ic_mr_button_connecting_12_light = 2131231042;
        public static final int ic_mr_button_connecting_13_dark = 2131231043;
        public static final int ic_mr_button_connecting_13_light = 2131231044;
        public static final int ic_mr_button_connecting_14_dark = 2131231045;
        public static final int ic_mr_button_connecting_14_light = 2131231046;
        public static final int ic_mr_button_connecting_15_dark = 2131231047;
        public static final int ic_mr_button_connecting_15_light = 2131231048;
        public static final int ic_mr_button_connecting_16_dark = 2131231049;
        public static final int ic_mr_button_connecting_16_light = 2131231050;
        public static final int ic_mr_button_connecting_17_dark = 2131231051;
        public static final int ic_mr_button_connecting_17_light = 2131231052;
        public static final int ic_mr_button_connecting_18_dark = 2131231053;
        public static final int ic_mr_button_connecting_18_light = 2131231054;
        public static final int ic_mr_button_connecting_19_dark = 2131231055;
        public static final int ic_mr_button_connecting_19_light = 2131231056;
        public static final int ic_mr_button_connecting_20_dark = 2131231057;
        public static final int ic_mr_button_connecting_20_light = 2131231058;
        public static final int ic_mr_button_connecting_21_dark = 2131231059;
        public static final int ic_mr_button_connecting_21_light = 2131231060;
        public static final int ic_mr_button_connecting_22_dark = 2131231061;
        public static final int ic_mr_button_connecting_22_light = 2131231062;
        /**
         * The disabled and disconnected pairs follow the same dark-then-light pattern as the
         * frames, at 2131231063 to 2131231066.
         */
        public static final int ic_mr_button_disabled_dark = 2131231063;
        public static final int ic_mr_button_disabled_light = 2131231064;
        public static final int ic_mr_button_disconnected_dark = 2131231065;
        public static final int ic_mr_button_disconnected_light = 2131231066;
        /**
         * This entry has no dark or light suffix, so it breaks the pairing. It closes the run at
         * 2131231067, and the next value jumps to 2131231088.
         */
        public static final int ic_mr_button_grey = 2131231067;
        /**
         * This group does not alternate dark and light for speaker. Character order puts both
         * speaker_group entries between speaker_dark (2131231088) and speaker_light (2131231091),
         * so those two are three apart. Only the tv pair, at 2131231092 and 2131231093, keeps
         * light equal to dark plus one.
         */
        public static final int ic_vol_type_speaker_dark = 2131231088;
        public static final int ic_vol_type_speaker_group_dark = 2131231089;
        public static final int ic_vol_type_speaker_group_light = 2131231090;
        public static final int ic_vol_type_speaker_light = 2131231091;
        public static final int ic_vol_type_tv_dark = 2131231092;
        public static final int ic_vol_type_tv_light = 2131231093;
        /**
         * Another unbroken run covers the next 18 lines, from 2131231106 to 2131231123. Here each
         * dark entry is again followed directly by its light entry.
         */
        public static final int mr_button_connected_dark = 2131231106;
        public static final int mr_button_connected_light = 2131231107;
        public static final int mr_button_connecting_dark = 2131231108;
        public static final int mr_button_connecting_light = 2131231109;
        public static final int mr_button_dark = 2131231110;
        public static final int mr_button_light = 2131231111;
        public static final int mr_dialog_close_dark = 2131231112;
        public static final int mr_dialog_close_light = 2131231113;
        public static final int mr_dialog_material_background_dark = 2131231114;
        public static final int mr_dialog_material_background_light = 2131231115;
        /**
         * These two carry no dark or light suffix, so the dark-then-light pattern shifts by one
         * slot around them. mr_group_collapse is 2131231116, and the next dark entry,
         * mr_media_pause_dark, is 2131231118.
         */
        public static final int mr_group_collapse = 2131231116;
        public static final int mr_group_expand = 2131231117;
        public static final int mr_media_pause_dark = 2131231118;
        public static final int mr_media_pause_light = 2131231119;
        public static final int mr_media_play_dark = 2131231120;
        public static final int mr_media_play_light = 2131231121;
        public static final int mr_vol_type_audiotrack_dark = 2131231122;
        public static final int mr_vol_type_audiotrack_light = 2131231123;
        /**
         * The last run of this class holds 12 consecutive values, from 2131231130 to 2131231141.
         * Names that share a prefix with a longer one sort first, so notification_bg (2131231131)
         * comes before notification_bg_low (2131231132).
         */
        public static final int notification_action_background = 2131231130;
        public static final int notification_bg = 2131231131;
        public static final int notification_bg_low = 2131231132;
        public static final int notification_bg_low_normal = 2131231133;
        public static final int notification_bg_low_pressed = 2131231134;
        public static final int notification_bg_normal = 2131231135;
        public static final int notification_bg_normal_pressed = 2131231136;
        public static final int notification_icon_background = 2131231137;
        public static final int notification_template_icon_bg = 2131231138;
        public static final int notification_template_icon_low_bg = 2131231139;
        public static final int notification_tile_bg = 2131231140;
        /**
         * This is the largest value in the first nested class, and it is still below every value
         * in the second one.
         */
        public static final int notify_panel_notification_icon_bg = 2131231141;
    }

    /**
     * Its 53 values run from 2131623936 to 2131624094, all above the first class's maximum of
     * 2131231141. An int from either table is therefore unique across both. As in the first class,
     * values rise with each line and follow the character order of the names, but they skip
     * between runs.
     */
    public static final class b_2 {
        /**
         * This first run covers 31 consecutive values, from 2131623936 to 2131623966, ending at
         * abc_toolbar_collapse_description. A field in it holds 2131623936 plus its distance below
         * this line. For example, abc_action_mode_done is five lines down and holds 2131623941.
         */
        public static final int abc_action_bar_home_description = 2131623936;
        public static final int abc_action_bar_home_description_format = 2131623937;
        public static final int abc_action_bar_home_subtitle_description_format = 2131623938;
        public static final int abc_action_bar_up_description = 2131623939;
        public static final int abc_action_menu_overflow_description = 2131623940;
        public static final int abc_action_mode_done = 2131623941;
        public static final int abc_activity_chooser_view_see_all = 2131623942;
        /**
         * This value is one above abc_activity_chooser_view_see_all. The underscore after
         * "activity" sorts before the letter c, so the underscored name comes first.
         */
        public static final int abc_activitychooserview_choose_application = 2131623943;
        public static final int abc_capital_off = 2131623944;
        public static final int abc_capital_on = 2131623945;
        /**
         * The twelve font family entries are consecutive, from 2131623946 to 2131623957, in
         * character order of their names. This puts body_1, body_2, button and caption before
         * display_1 to display_4, and headline, menu, subhead and title after them.
         */
        public static final int abc_font_family_body_1_material = 2131623946;
        public static final int abc_font_family_body_2_material = 2131623947;
        public static final int abc_font_family_button_material = 2131623948;
        public static final int abc_font_family_caption_material = 2131623949;
        public static final int abc_font_family_display_1_material = 2131623950;
        public static final int abc_font_family_display_2_material = 2131623951;
        public static final int abc_font_family_display_3_material = 2131623952;
        public static final int abc_font_family_display_4_material = 2131623953;
        public static final int abc_font_family_headline_material = 2131623954;
        public static final int abc_font_family_menu_material = 2131623955;
        public static final int abc_font_family_subhead_material = 2131623956;
        public static final int abc_font_family_title_material = 2131623957;
        public static final int abc_search_hint = 2131623958;
        public static final int abc_searchview_description_clear = 2131623959;
        public static final int abc_searchview_description_query = 2131623960;
        public static final int abc_searchview_description_search = 2131623961;
        public static final int abc_searchview_description_submit = 2131623962;
        public static final int abc_searchview_description_voice = 2131623963;
        public static final int abc_shareactionprovider_share_with = 2131623964;
        public static final int abc_shareactionprovider_share_with_application = 2131623965;
        public static final int abc_toolbar_collapse_description = 2131623966;
        /**
         * The numbering jumps from 2131623966 to 2131624053. From here a second run of 20
         * consecutive values goes to mr_user_route_category_name at 2131624072.
         */
        public static final int mr_button_content_description = 2131624053;
        public static final int mr_cast_button_connected = 2131624054;
        public static final int mr_cast_button_connecting = 2131624055;
        public static final int mr_cast_button_disconnected = 2131624056;
        public static final int mr_chooser_searching = 2131624057;
        public static final int mr_chooser_title = 2131624058;
        public static final int mr_controller_album_art = 2131624059;
        public static final int mr_controller_casting_screen = 2131624060;
        public static final int mr_controller_close_description = 2131624061;
        public static final int mr_controller_collapse_group = 2131624062;
        public static final int mr_controller_disconnect = 2131624063;
        public static final int mr_controller_expand_group = 2131624064;
        public static final int mr_controller_no_info_available = 2131624065;
        public static final int mr_controller_no_media_selected = 2131624066;
        public static final int mr_controller_pause = 2131624067;
        public static final int mr_controller_play = 2131624068;
        public static final int mr_controller_stop = 2131624069;
        public static final int mr_controller_volume_slider = 2131624070;
        public static final int mr_system_route_name = 2131624071;
        public static final int mr_user_route_category_name = 2131624072;
        /**
         * The numbering jumps again to 2131624093, and the final two names take adjacent values.
         */
        public static final int search_menu_title = 2131624093;
        /**
         * This is the largest value in either table, 2131624094, which is well inside the positive
         * int range. Because each field is a compile-time constant, it is also valid as a case
         * label in a switch over an int.
         */
        public static final int status_bar_notification_info_overflow = 2131624094;
    }
}
