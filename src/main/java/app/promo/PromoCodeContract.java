/*
 * Adds nothing to mvp.BaseErrorView; the presenter takes its logger, dialog helper and schedulers
 * from this type.
 */
package app.promo;

public interface PromoCodeContract extends mvp.BaseErrorView {
}
