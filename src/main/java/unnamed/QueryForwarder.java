/*
 * Calls ensureMutable, then passes the query to the wrapped target as a QueryTarget.
 */
package unnamed;

public final class QueryForwarder extends ForwardingHolderBase {
   public final void setQuery(String query) {
      this.ensureMutable();
      ((QueryTarget)this.target).setQuery(query);
   }

   public QueryForwarder(le9 message) {
      super(message);
   }
}
