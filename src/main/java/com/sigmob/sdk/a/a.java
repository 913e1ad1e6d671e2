package com.sigmob.sdk.a;

import com.sigmob.sdk.base.models.SigmobError;

/**
 * The caller's listener for a drift ad. b calls it on the main thread.
 */
public interface a
{
	void onDriftAdLoaded(String placementId);

	void onDriftAdError(SigmobError error, String placementId);

	void onDriftAdPlayStart(String placementId);

	void onDriftAdClosed(String placementId);

	void onDriftAdClicked(String placementId);
}
