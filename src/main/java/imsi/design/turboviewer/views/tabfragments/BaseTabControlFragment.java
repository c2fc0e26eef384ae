package imsi.design.turboviewer.views.tabfragments;

import cirrious.mvvmcross.droid.fragging.fragments.MvxFragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Registers no native methods of its own; each subclass registers its own onCreateView binding.
 */
public abstract class BaseTabControlFragment
	extends MvxFragment
	implements IGCUserPeer
{
	/**
	 * Empty: this class routes no callbacks to managed code.
	 */
	static final String mdMethods;
	ArrayList refList;

	// Registers this Java peer and its native method bindings with the Mono runtime.
	static {
		mdMethods = 
			"";
		mono.android.Runtime.register ("Imsi.Design.TurboViewer.Views.TabFragments.BaseTabControlFragment, MonoTurboViewerPro, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", BaseTabControlFragment.class, mdMethods);
	}

	// The managed peer is only activated here when this exact type is instantiated.
	public BaseTabControlFragment () throws Throwable
	{
		super ();
		if (getClass () == BaseTabControlFragment.class)
			TypeManager.Activate ("Imsi.Design.TurboViewer.Views.TabFragments.BaseTabControlFragment, MonoTurboViewerPro, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
	}

	@Override
	public void monodroidAddReference (Object o)
	{
		// Created on first add, so clearing before any add does nothing.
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
}
