/*
 * Holds int constants naming the app's animation resources, for use wherever Android expects an
 * anim resource ID, such as AnimationUtils.loadAnimation or Activity.overridePendingTransition.
 * Every value follows the platform's 0xPPTTEEEE layout: package byte 0x7f, type byte 0x01 shared
 * by all entries in the class, and a 16-bit entry index.
 */
package com.lanberia.notepad;

/**
 * Only static final int fields initialised from literals, so Java inlines each value into every
 * class that reads it, and a changed value reaches only classes that are recompiled.
 */
public final class R$anim {

    /**
     * Entry indices start at 0x0000, so this ID decodes as package 0x7f, type 0x01, entry 0x0000.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    /**
     * Indices jump here from 0x000b to 0x000e, so IDs are not contiguous and no ID may be derived
     * by adding an offset to another.
     */
    public static final int anim_none = 0x7f01000e;
    public static final int authsdk_anim_loading = 0x7f01000f;
    /**
     * Checkbox and radio transitions come one ID per direction (to_checked or to_unchecked, to_on
     * or to_off), so a toggle has to pick the ID that matches the state it is moving into.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010010;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010011;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010012;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010013;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010014;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010015;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010016;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010017;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010018;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010019;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001a;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001b;
    public static final int calendar_anim_popup_enter = 0x7f01001e;
    public static final int calendar_anim_popup_exit = 0x7f01001f;
    /**
     * Values rise with the names in alphabetical order, and the gap from 0x001f to 0x002b again
     * rules out offset arithmetic.
     */
    public static final int design_bottom_sheet_slide_in = 0x7f01002b;
    public static final int design_bottom_sheet_slide_out = 0x7f01002c;
    public static final int design_snackbar_in = 0x7f01002d;
    public static final int design_snackbar_out = 0x7f01002e;
    public static final int dialog_sheet_enter = 0x7f01002f;
    public static final int dialog_sheet_exit = 0x7f010030;
    public static final int fragment_fast_out_extra_slow_in = 0x7f010044;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010049;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01004a;
    /**
     * Interpolators share the anim type byte, so this ID goes to AnimationUtils.loadInterpolator
     * rather than loadAnimation.
     */
    public static final int mtrl_card_lowers_interpolator = 0x7f01004b;
    public static final int pickerview_dialog_scale_in = 0x7f01004c;
    public static final int pickerview_dialog_scale_out = 0x7f01004d;
    public static final int pickerview_slide_in_bottom = 0x7f01004e;
    public static final int pickerview_slide_out_bottom = 0x7f01004f;
    public static final int ps_anim_album_dismiss = 0x7f010050;
    public static final int ps_anim_album_show = 0x7f010051;
    public static final int ps_anim_alpha_enter = 0x7f010052;
    public static final int ps_anim_alpha_exit = 0x7f010053;
    public static final int ps_anim_anticipate_interpolator = 0x7f010054;
    public static final int ps_anim_down_out = 0x7f010055;
    public static final int ps_anim_enter = 0x7f010056;
    public static final int ps_anim_exit = 0x7f010057;
    public static final int ps_anim_fade_in = 0x7f010058;
    public static final int ps_anim_fade_out = 0x7f010059;
    public static final int ps_anim_fall_enter = 0x7f01005a;
    public static final int ps_anim_layout_fall_enter = 0x7f01005b;
    public static final int ps_anim_modal_in = 0x7f01005c;
    public static final int ps_anim_modal_out = 0x7f01005d;
    /**
     * Also an interpolator ID, for loadInterpolator, like the anticipate entry above.
     */
    public static final int ps_anim_overshoot_interpolator = 0x7f01005e;
    public static final int ps_anim_up_in = 0x7f01005f;
    public static final int translate_dialog_in = 0x7f010064;
    public static final int translate_dialog_out = 0x7f010065;
    public static final int ucrop_item_animation_fall_down = 0x7f010066;
    public static final int ucrop_layout_animation_fall_down = 0x7f010067;
    public static final int ucrop_loader_circle_path = 0x7f010068;
    /**
     * Highest entry in the class at 0x0069.
     */
    public static final int ucrop_loader_circle_scale = 0x7f010069;
}
