package cashpay;

/** The cash payment page as its presenter holds it; its buttons report back through the page. */
public interface CashPayView {
}
