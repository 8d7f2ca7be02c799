package cashpay;

import mvp.BaseView;

/** The cash payment page's error side: an expired session shows the invalid-token dialog. */
public interface CashPayErrorView extends BaseView {
}
