package ValreLio;

import org.minidns.idna.MiniDnsIdna;

public final class IdnLabel extends XnLabel {

	/**
	 * Set once in the constructor, so an instance always converts the same way.
	 */
	public final int mode;

    public IdnLabel(String label, int mode) {
        super(label);
		this.mode = mode;
    }

    // mode 0 converts the label to its Unicode form, any other mode returns it unchanged
    @Override
    protected String getInternationalizedRepresentationInternal() {
    	switch (this.mode) {
			case 0:
				return MiniDnsIdna.toUnicode(label);
			default:
				return label;
		}
	}
}
