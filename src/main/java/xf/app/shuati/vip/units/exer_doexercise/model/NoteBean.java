package xf.app.shuati.vip.units.exer_doexercise.model;

/**
 * 笔记: id (empty for an own note not yet written), n nick name, p portrait, d date, c content,
 * up likes, upd liked by the user, isSelf the user's own note, isEnd last note of its list.
 */
public class NoteBean {

    /**
     * Fields left unset keep Java defaults: null strings, up 0, and all flags false.
     */
    public String id;
    public String n;
    public String p;
    public String d;
    public String c;
    public int up;
    public boolean upd;
    public boolean isSelf;
    public boolean isEnd;
}
