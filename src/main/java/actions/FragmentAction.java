package actions;

import com.zalsalia.rider.account.AccountFragment;

/** caseId picks the action on target: 2 deletes the rider's account from the account screen. */
public final class FragmentAction implements Runnable {
    public final Object target;
    public final int caseId;

    public FragmentAction(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        if (caseId == 2) ((AccountFragment) target).presenter.deleteAccount();
    }
}
