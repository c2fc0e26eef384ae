/*
 * Links one settings tab fragment to a managed Mono peer: class loading registers it with one
 * native method, the constructor activates the peer, and onCreateView passes view creation to
 * native code.
 */
package imsi.design.turboviewer.views.tabfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class SettingsDialogQualityTabFragment
	extends imsi.design.turboviewer.views.tabfragments.BaseTabControlFragment
	implements IGCUserPeer
{
	static final String mdMethods;
	/**
	 * Hides the base field of that name, so the reference methods here touch only this list.
	 */
	ArrayList refList;

	// Registers this Java peer and its native method bindings with the Mono runtime.
	static {
		mdMethods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("Imsi.Design.TurboViewer.Views.TabFragments.SettingsDialogQualityTabFragment, MonoTurboViewerPro, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", SettingsDialogQualityTabFragment.class, mdMethods);
	}

	// The managed peer is only activated here when this exact type is instantiated.
	public SettingsDialogQualityTabFragment () throws Throwable
	{
		super ();
		// The base constructor's check fails for this type, so Activate runs once per instance.
		if (getClass () == SettingsDialogQualityTabFragment.class)
			TypeManager.Activate ("Imsi.Design.TurboViewer.Views.TabFragments.SettingsDialogQualityTabFragment, MonoTurboViewerPro, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
	}

	@Override
	public View onCreateView (LayoutInflater p0, ViewGroup p1, Bundle p2)
	{
		// Arguments are forwarded unchanged, and the native result is the fragment's view.
		return n_onCreateView (p0, p1, p2);
	}

	@Override
	public void monodroidAddReference (Object o)
	{
		// Made on the first add, and duplicates are kept.
		if (refList == null)
			refList = new ArrayList<> ();
		refList.add (o);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}

	/**
	 * Bound by the registration above, which runs at class load before any instance exists.
	 */
	private native View n_onCreateView (LayoutInflater p0, ViewGroup p1, Bundle p2);

}
