package com.google.android.gms.common;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/** Stand-in for the Play services account chooser: an Intent for it that carries the allowed account types. */
public class AccountPicker {

	public static Intent newChooseAccountIntent(final Account pSelectedAccount, final ArrayList<Account> pAllowableAccounts, final String[] pAllowableAccountTypes,
			final boolean pAlwaysPromptForAccount, final String pDescriptionOverrideText, final String pAddAccountAuthTokenType,
			final String[] pAddAccountRequiredFeatures, final Bundle pAddAccountOptions) {
		return new Intent("com.google.android.gms.common.account.CHOOSE_ACCOUNT").putExtra("allowableAccountTypes", pAllowableAccountTypes);
	}
}
