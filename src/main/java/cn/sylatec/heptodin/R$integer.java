/*
 * Integer resource IDs with type byte 0x0A, from 2131361792 = 0x7F0A0000 (entry 0) up by one per
 * field to entry 5; Resources.getInteger(id) returns the configured number, not these IDs.
 */
package cn.sylatec.heptodin;

public final class R$integer {
    public static final int abs__max_action_buttons = 2131361792;
    public static final int default_circle_indicator_orientation = 2131361793;
    public static final int default_title_indicator_footer_indicator_style = 2131361794;
    public static final int default_title_indicator_line_position = 2131361795;
    public static final int default_underline_indicator_fade_delay = 2131361796;
    public static final int default_underline_indicator_fade_length = 2131361797;
}
