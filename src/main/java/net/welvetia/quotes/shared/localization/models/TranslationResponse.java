/*
 * Network model for the translation endpoint that is itself the Translation, reporting the
 * inherited lastModified as its modification date and ignoring response headers.
 */
package net.welvetia.quotes.shared.localization.models;

import java.util.Date;
import java.util.List;
import java.util.Map;

import net.welvetia.apps.localization.models.Translation;
import net.welvetia.quotes.shared.network.models.IResponse;

public class TranslationResponse extends Translation implements IResponse<Translation> {

  @Override public Date getDateModified() {
    return lastModified;
  }

  @Override public Translation getData(Map<String, List<String>> headers) {
    return this;
  }
}
