/*
 * Handles a failure by reading the future's held result through RequestImpl.unwrap; when there is
 * none, or manager.tryHandle returns false for it, the listener is notified of failure with the
 * argument.
 */
package app.ui;

public final class FutureCallbackAdapter extends RequestOptions
{

	public final RequestImpl manager;
	public final AdapterListener listener;
	public final ResultHolder future;
	public final Object argument;

	public FutureCallbackAdapter(
			RequestImpl manager,
			AdapterListener listener,
			ResultHolder future,
			Object argument)
	{
		this.manager = manager;
		this.listener = listener;
		this.future = future;
		this.argument = argument;
	}

	@Override
	public final void onFailure(Throwable input)
	{
		ResultHolder snapshot =
				RequestImpl.unwrap(future);
		if (snapshot == null ||
				!manager.tryHandle(listener, snapshot, argument))
		{
			manager.notifyFailure(
					listener, argument);
		}
	}

	@Override
	public final Object apply(Object arg)
	{
		// The argument must be a Throwable or the cast fails; Unit.INSTANCE is returned after
		// handling.
		onFailure((Throwable) arg);
		return Unit.INSTANCE;
	}
}
