package xf.app.shuati.vip.units.exer_doexercise.model;

/**
 * 纠错选项: its text and whether it is ticked.
 */
public class CorrectionBean {

    public String text;
    /**
     * Starts false, so an option is unticked until it is set.
     */
    public boolean isChecked;
}
