/*
 * Holds one revenue entry as public String fields, which RevenueAdapter shows as text.
 */
package xf.app.shuati.vip.units.distribution.model;

public class RevenueBean {

    public String id;
    public String money;
    public String description;
    public String reference_no;
    public String created;

}
