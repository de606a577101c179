package app.dialog;

import android.content.DialogInterface;

import c.e0_2;
import c.m0_2;
import c.r_2;

import com.github.javiersantos.appupdater.a_2;

import data.UpdateError;
import model.Content;
import model.Header;
import model.Theme;
import model.UpdateInfo;

/**
 * Configures and controls the update dialog; each setter returns the updater it configures.
 */
public interface DialogBuilder {

    /**
     * Callback interface for update checking
     */
    interface Callbacks {

        void onUpdateFound(UpdateInfo info);

        void onError(UpdateError error);
    }


    /**
     * The build method returns an a_2, the same type that every setter returns.
     */
    a_2 build();

    /**
     * Unlike the setters, start, stop and dismiss return nothing, so a chain of setters must end
     * before any of these is called.
     */
    void start();

    void stop();

    void dismiss();

    /**
     * The listener receives the dialog and an int saying which button was pressed, as
     * DialogInterface.OnClickListener defines.
     */
    a_2 setNegativeListener(DialogInterface.OnClickListener listener);

    /**
     * Set negative button text directly
     */
    a_2 setNegativeText(@e0_2 String text);

    a_2 setDividerRes(@m0_2 int id);

    a_2 setMessageRes(@m0_2 int id);

    /**
     * Set positive button resource
     */
    a_2 setPositiveRes(@m0_2 int id);

    /**
     * Set neutral button resource
     */
    a_2 setNeutralRes(@m0_2 int id);

    a_2 setPositiveText(@e0_2 String text);

    a_2 setNeutralText(@e0_2 String text);

    /**
     * Set app icon resource
     */
    a_2 setIcon(@r_2 int id);

    /**
     * Set description text directly
     */
    a_2 setDescriptionText(@e0_2 String text);

    /**
     * Set hint text directly
     */
    a_2 setHintText(@e0_2 String text);

    a_2 setProgressRes(@m0_2 int id);

    a_2 setSubtitleText(@e0_2 String text);

    a_2 setStyleRes(@m0_2 int id);

    a_2 setThemeRes(@m0_2 int id);

    /**
     * Set version text directly
     */
    a_2 setVersionText(@e0_2 String text);

    /**
     * Set checkbox button text
     */
    a_2 setCheckboxText(@e0_2 String text);

    a_2 setBackgroundRes(@m0_2 int id);

    a_2 setAccentRes(@m0_2 int id);

    /**
     * Set secondary text directly
     */
    a_2 setSecondaryText(@e0_2 String text);

    /**
     * Set message text directly
     */
    a_2 setMessageText(@e0_2 String text);

    /**
     * Set cancel text directly
     */
    a_2 setCancelText(@e0_2 String text);

    a_2 setUrlText(@e0_2 String text);

    a_2 setButtonTextRes(@m0_2 int id);

    a_2 setTextColorRes(@m0_2 int id);

    a_2 setIconColorRes(@m0_2 int id);

    /**
     * This takes a boxed Boolean, as setShowOnStart does and as setSpacing takes an Integer, so
     * callers may pass null. An implementation that unboxes the value would then throw
     * NullPointerException.
     */
    a_2 setCancelable(Boolean cancelable);

    a_2 setShowOnStart(Boolean enabled);

    a_2 setPositiveListener(DialogInterface.OnClickListener listener
    );

    a_2 setNeutralListener(DialogInterface.OnClickListener listener);

    a_2 setTheme(Theme theme
    );

    /**
     * The label and the url are set in one call, so neither can be changed without the other.
     */
    a_2 setLinkPair(@e0_2 String label, @e0_2 String url);

    a_2 setSpacing(Integer spacing
    );

    a_2 setHeader(Header header
    );

    a_2 setCustomBody(Content content
    );

    a_2 setWidthRes(@m0_2 int id);

    a_2 setTitleText(@e0_2 String text);

    a_2 setTitleRes(@m0_2 int id);

    a_2 setButtonText(@e0_2 String text);

    a_2 setFooterText(@e0_2 String text);


    a_2 setContentText(@e0_2 String text);

}
