/*
 * One dog record; database values are copied into its public fields by matching name.
 */
package rs.nit.dogbreedsprofile.dogbreedsprofile;

public class Psi {
    public String id, ime, origin, lifespan, slika;

    public String getId() { return id; }

    public String getIme() { return ime; }

    public String getOrigin() { return origin; }

    public String getLifespan() { return lifespan; }

    public String getSlika() { return slika; }
}
