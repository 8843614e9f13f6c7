package xf.app.shuati.vip.units.user_wallet.model;

/**
 * One records tab of the wallet: k is the record type the server filters by ("all" for every
 * record), label the tab title.
 */
public class UserWalletSwitchBean {

    /**
     * The records pager sends this as the "type" param of get_records.
     */
    public String k;
    public String label;

}
